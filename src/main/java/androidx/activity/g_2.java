// Stand-in for CameraX's ListFuture per-input listener, used by CombinedFuture (kind 3).
package androidx.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.concurrent.CombinedFuture;
import app.concurrent.FutureUtils;

/**
 * Kind 3: stores the value of input number index in the combined future's list; the last input
 * to finish completes the list. A failed input fails the list when all must succeed, otherwise
 * its slot stays null.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final CombinedFuture combined;
    public final int index;
    public final ListenableFuture input;

    public g_2(CombinedFuture combined, int index, ListenableFuture input, int kind) {
        this.kind = kind;
        this.combined = combined;
        this.index = index;
        this.input = input;
    }

    @Override
    public void run() {
        ArrayList values = combined.values;
        if (combined.isDone() || values == null) {
            return;
        }
        try {
            values.set(index, FutureUtils.getUninterruptibly(input));
        } catch (CancellationException e) {
            if (combined.allMustSucceed) {
                combined.cancel(false);
            }
        } catch (ExecutionException e) {
            if (combined.allMustSucceed) {
                combined.result.setException(e.getCause());
            }
        } catch (RuntimeException | Error e) {
            if (combined.allMustSucceed) {
                combined.result.setException(e);
            }
        } finally {
            if (combined.remaining.decrementAndGet() == 0 && !combined.isDone()) {
                combined.result.set(new ArrayList(combined.values));
            }
        }
    }
}
