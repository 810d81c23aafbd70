// Stand-in for CameraX's Camera2CameraControlImpl active state under its minified name, used by BoolDispatchRunnable (default kind).
package w;

import app.translate.i;

import java.util.concurrent.Executor;

/**
 * a = active, b = a session update is pending while inactive, c = the camera control, d = its
 * executor, g = the completer of a pending operation (failed when the control becomes inactive).
 */
public class c_2 {
    public boolean a;
    public boolean b;
    public i c;
    public Executor d;
    public t0.j_2 g;
}
