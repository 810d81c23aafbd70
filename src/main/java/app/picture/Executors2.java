package app.picture;

import java.util.concurrent.Executor;

/** Runs a listener on the thread that completes the future. */
public final class Executors2 {
    private static final Executor DIRECT = Runnable::run;

    private Executors2() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
