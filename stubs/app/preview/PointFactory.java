// Stand-in for CameraX PreviewView's metering point factory (view to sensor transform), used by
// ActivityTouchListener (tap to focus).
package app.preview;

import android.graphics.Matrix;
import android.graphics.PointF;

public class PointFactory {
    public static final PointF INVALID_POINT = new PointF(2F, 2F);

    /** The view to normalized-preview transform, or null before the preview is laid out. */
    public Matrix transform;
    public Object aspectRatio;
}
