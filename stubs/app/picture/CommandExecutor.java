// Stand-in for CameraX's CameraXExecutors.directExecutor under the name DialogDispatchRunnable (kind 25) uses.
package app.picture;

import java.util.concurrent.Executor;

public final class CommandExecutor {
    private static final Executor DIRECT = Runnable::run;

    private CommandExecutor() {
    }

    public static Executor direct() {
        return DIRECT;
    }
}
