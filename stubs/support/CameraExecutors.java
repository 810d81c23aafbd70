// Stand-in for CameraX's CameraXExecutors, used by CallbackAdapter.
package support;

import executor.MainThreadExecutor;

/** The shared camera executors. */
public final class CameraExecutors {
    private static volatile MainThreadExecutor mainThreadExecutor;

    private CameraExecutors() {
    }

    public static MainThreadExecutor mainThreadExecutor() {
        if (mainThreadExecutor == null) {
            synchronized (CameraExecutors.class) {
                if (mainThreadExecutor == null) {
                    mainThreadExecutor = new MainThreadExecutor();
                }
            }
        }
        return mainThreadExecutor;
    }
}
