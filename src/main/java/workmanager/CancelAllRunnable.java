// Stand-in for WorkManager's CancelWorkRunnable.forAll, used by WhiteNoisePlayViewModel (kind 1).
package workmanager;

/** Kind 1: cancels all of the app's work. */
public class CancelAllRunnable implements Runnable {
    public final WorkManagerImpl workManager;
    public final int kind;

    public CancelAllRunnable(WorkManagerImpl workManager, int kind) {
        this.workManager = workManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        workManager.delegate.cancelAllWork();
    }
}
