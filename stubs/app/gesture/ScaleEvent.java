// Stand-in for the scale step a pinch gesture reports (ScaleGestureDetector's onScale), used by
// ActivityTouchListener (camera zoom).
package app.gesture;

public class ScaleEvent {
    public final float scaleFactor;

    public ScaleEvent(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
