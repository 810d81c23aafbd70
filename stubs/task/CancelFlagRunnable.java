// Stand-in for the cancel listener of CameraX's executor-backed futures, used by CallbackAdapter (kind 23; kind 1 here).
package task;

import java.util.concurrent.atomic.AtomicBoolean;

/** Sets the flag when run: the task was cancelled. */
public final class CancelFlagRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public CancelFlagRunnable(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
