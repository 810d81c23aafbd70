// Stand-in for CameraX's futures FutureCallback, used by FutureRunnable (kind 0).
package app.concurrent;

/** Told the outcome of a future. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
