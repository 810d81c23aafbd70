// Stand-in for CameraX's AsyncFunction (one step of a future chain), used by CallbackAdapter.
package futures;

import future.ResultFuture;

/** Turns the previous step's value into the future of the next step. */
public interface AsyncTransform {
    ResultFuture apply(Object obj);
}
