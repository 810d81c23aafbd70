// Stand-in for the Kotlin lambda runBlocking runs (suspend CoroutineScope.() -> T calling the block), used by SideSheetEdge.
package blocking;

import functions.SuspendBlock;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class BlockingCoroutine implements Function2<Object, Continuation<Object>, Object> {
    public final SuspendBlock block;
    public final Continuation<Object> completion;

    public BlockingCoroutine(SuspendBlock block, Continuation<Object> completion) {
        this.block = block;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return block.invoke(continuation);
    }
}
