// Stand-in for camera-scan's pinch listener (ScaleEvent steps, ScaleStateEvent begin/end), used by
// ActivityTouchListener (camera zoom).
package app.scan;

public interface ScaleListener {
    void onScaleEvent(Object event);
}
