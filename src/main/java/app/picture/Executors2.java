package app.picture;

import android.os.Handler;
import android.os.Looper;

import app.scheduler.Scheduler;

import java.util.concurrent.Executor;

/** Runs a listener on the thread that completes the future. */
public final class Executors2 {
    private static final Executor DIRECT = Runnable::run;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN = MAIN_HANDLER::post;

    private Executors2() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }

    /** Runs tasks on the main thread. */
    public static Scheduler mainThreadExecutor() {
        return MAIN;
    }
}
