// Stand-in for the begin or end of a pinch gesture (ScaleGestureDetector's onScaleBegin/onScaleEnd), used by
// ActivityTouchListener (camera zoom).
package app.gesture;

public class ScaleStateEvent {
}
