package picture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import continuation.ContinuationRef;

/**
 * intercepted: the continuation wrapped by its dispatcher, so resuming it runs there.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static Continuation<Object> intercepted(ContinuationRef continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
