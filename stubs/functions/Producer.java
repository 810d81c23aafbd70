// Stand-in for the Callable CameraX's executor-backed futures run, used by CallbackAdapter (kind 23).
package functions;

import java.util.concurrent.Callable;

/** Produces the value of a task. */
public interface Producer extends Callable<Object> {
}
