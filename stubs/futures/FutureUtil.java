// Stand-in for CameraX's Futures.propagateTransform (future result into a completer), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 25).
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import concurrent.Completer;

public final class FutureUtil {
    private FutureUtil() {
    }

    /** When future ends, its value or error goes to completer (run on executor); cancelPropagation cancels future when the completer's future is cancelled. */
    public static void propagate(boolean cancelPropagation, ListenableFuture<?> future, Completer completer, Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (cancelPropagation) {
            completer.addCancelListener(() -> future.cancel(true), executor);
        }
    }
}
