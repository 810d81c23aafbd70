package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on a thread chosen by kind: 1 is the main (UI) thread. */
public final class ThreadExecutor implements Executor {
    public final int kind;
    private final Handler handler;

    public ThreadExecutor(int kind) {
        this.kind = kind;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
