// Stand-in for CameraX's Camera2CameraControlImpl under its minified name, used by BoolDispatchRunnable (default kind) and textfield.h (kind 27).
package app.translate;

/** The camera control whose session config is updated once it becomes active again. */
public class i extends CameraControlImpl {
}
