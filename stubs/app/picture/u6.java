// Stand-in for concurrent-futures' CallbackToFutureAdapter.getFuture under its minified name (b), used by BoolDispatchRunnable (default kind).
package app.picture;

import concurrent.Completer;
import concurrent.CompleterTask;

import future.ResultFuture;

import java.util.concurrent.Executor;

/** Makes a future that the task completes through a completer. */
public final class u6 {

    private u6() {
    }

    public static ResultFuture b(CompleterTask task) {
        ResultFuture future = new ResultFuture();
        Completer completer = new Completer() {
            @Override
            public boolean set(Object value) {
                return future.set(value);
            }

            @Override
            public boolean setException(Throwable error) {
                return future.setException(error);
            }

            @Override
            public void addCancelListener(Runnable listener, Executor executor) {
                future.addListener(() -> {
                    if (future.isCancelled()) {
                        listener.run();
                    }
                }, executor);
            }
        };
        try {
            task.runTask(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
