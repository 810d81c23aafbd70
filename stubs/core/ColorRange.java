// Stand-in for CameraX's DynamicRange, used by CallbackAdapter (kinds 21, 24).
package core;

import capture.CaptureFlags;

/** A dynamic range; tenBit ranges (HDR) need the YUV input of the renderer. */
public class ColorRange extends CaptureFlags {
    public final boolean tenBit;

    public ColorRange(boolean tenBit) {
        this.tenBit = tenBit;
    }

    public boolean isTenBit() {
        return tenBit;
    }
}
