// Stand-in for CameraX's MeteringPoint (a point in the preview's normalized space), used by ActivityTouchListener
// (tap to focus).
package app.focus;

import android.util.Rational;

public class FocusPoint {
    public float x;
    public float y;
    public Rational aspectRatio;
}
