// Stand-in for kotlinx.coroutines' BuildersKt.runBlocking, used by SideSheetEdge; delegates to it.
package builders;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class CoroutineRunner {
    /** Runs the block on this thread until it completes and returns its result. */
    @SuppressWarnings("unchecked")
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException error) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(error);
        }
    }
}
