// Stand-in for CameraX's futures AsyncFunction, used by FutureUtils.
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future of the next value. */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
