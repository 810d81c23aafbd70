// Stand-in for CameraX's FocusMeteringAction, used by CallbackAdapter (default kind).
package core;

/** A focus and metering request. */
public class FocusAction {
}
