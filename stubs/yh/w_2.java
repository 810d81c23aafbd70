// Stand-in for kotlinx.coroutines' runBlocking under its minified name, used by androidx.room.t0_2 (kind 0).
package yh;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class w_2 {
    private w_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object p(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
