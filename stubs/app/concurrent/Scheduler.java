// Stand-in for utilcode's ThreadUtils global deliver executor (runs a task's result on the main thread),
// used by LogUploadTask (kind 3).
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Scheduler implements Executor {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Scheduler(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
