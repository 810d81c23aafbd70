// Stand-in for CameraX's FocusMeteringAction and its Builder (focus and metering at one point), used by
// ActivityTouchListener (tap to focus).
package app.focus;

public class FocusAction {
    public final FocusPoint point;

    /** The builder form: an action at point. */
    public FocusAction(FocusPoint point) {
        this.point = point;
    }

    /** The built action, from its builder. */
    public FocusAction(FocusAction builder) {
        this.point = builder.point;
    }
}
