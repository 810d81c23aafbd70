// Stand-in for a Kotlin suspend block (suspend () -> T, called with its continuation), used by SideSheetEdge (runBlocking).
package functions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SuspendBlock extends Function1<Continuation<Object>, Object> {
}
