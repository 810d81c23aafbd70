// Stand-in for utilcode's ThreadUtils holder of the shared deliver executor (made on first use),
// used by LogUploadTask.
package app.util;

import app.concurrent.Scheduler;

public final class BackgroundExecutor {
    public static Scheduler executor;

    private BackgroundExecutor() {
    }
}
