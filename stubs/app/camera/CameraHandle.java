// Stand-in for CameraX's Camera as camera-scan holds it (info with the flash unit, control with the torch; core with focus and metering), used by ScanTorchClickListener (kind 1) and ActivityTouchListener (tap to focus).
package app.camera;

public class CameraHandle {
    public final Impl cameraImpl = new Impl();
    /** The camera as the focus code reads it: info (what it supports) and control (focus and metering). */
    public final Core core = new Core();

    public static class Core {
        public final CoreInfo cameraInfo = new CoreInfo();
        public final CoreControl control = new CoreControl();
    }

    public static class CoreInfo {
        public final FocusSupport focusSupport = new FocusSupport();
    }

    public static class FocusSupport {
        /** No camera runs here, so no focus action is supported. */
        public boolean isSupported(app.focus.FocusAction action) {
            return false;
        }
    }

    public static class CoreControl {
        public app.focus.FocusAction lastFocus;

        public void startFocusAndMetering(app.focus.FocusAction action) {
            lastFocus = action;
        }
    }

    public static class Impl {
        public final Info cameraInfo = new Info();
        public final Control cameraControl = new Control();
    }

    public static class Info {
        public final FlashUnit flashUnit = new FlashUnit();
    }

    public static class FlashUnit {
        public boolean available;

        public boolean isAvailable() {
            return available;
        }
    }

    public static class Control {
        public boolean torchOn;

        public void enableTorch(boolean on) {
            torchOn = on;
        }
    }
}
