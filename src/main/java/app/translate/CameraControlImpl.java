/*
 * Keeps the camera state that the focus and zoom tasks touch: capture callbacks, result listeners,
 * submitted capture requests, the zoom controller and the characteristics. Capture requests are
 * only collected and a session update only bumps a counter. The AF and AE helpers check a wanted
 * mode against the modes the characteristics list as available.
 */
package app.translate;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import preview.ListenerRegistry;

/**
 * The camera control parts the focus and zoom tasks use (camera.AsyncTask2 kinds 2-4).
 */
public class CameraControlImpl {
    /** Listeners of capture results. */
    public static class ResultCallback {
        public final Object listeners = new HashSet();
    }

    public final ListenerRegistry captureCallbacks = new ListenerRegistry();
    public final ResultCallback resultCallback = new ResultCallback();
    public final List<Object> submitted = new ArrayList<>();
    public ZoomController zoomController;
    public CameraCharacteristics characteristics;
    public long sessionUpdateId;

    public long updateSessionConfig() {
        // Pre-increments the counter, so the first call returns 1 and each later call returns a
        // new, larger id.
        return ++sessionUpdateId;
    }

    public void submitCaptureRequests(List requests) {
        // Only appends the requests to submitted, in the order given.
        submitted.addAll(requests);
    }

    public void addResultListener(MeteringCallback listener) {
        ((HashSet) resultCallback.listeners).add(listener);
    }

    /** The wanted auto-focus mode if the camera supports it, else off (0). */
    public int getSupportedAfMode(int mode) {
        return getSupportedMode(characteristics, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, mode);
    }

    /** The wanted auto-exposure mode if the camera supports it, else on (1). */
    public static int getSupportedAeMode(CameraCharacteristics characteristics, int mode) {
        int supported = getSupportedMode(characteristics, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, mode);
        // An unsupported AE mode falls back to 1, unless 0 itself was asked for. For example, mode
        // 3 missing from the list gives 0 from the lookup, so the result is 1.
        return supported == 0 && mode != 0 ? 1 : supported;
    }

    private static int getSupportedMode(CameraCharacteristics characteristics, CameraCharacteristics.Key<int[]> key, int mode) {
        // Null characteristics or a missing key count as no available modes, so the lookup returns
        // 0.
        int[] modes = characteristics == null ? null : characteristics.get(key);
        if (modes != null) {
            for (int available : modes) {
                if (available == mode) {
                    return mode;
                }
            }
        }
        return 0;
    }
}
