// Stand-in for kotlinx.coroutines' cancellable continuation under its minified name (e: its context, n: resume with
// a failure), used by androidx.room.t0_2 (kind 0).
package yh;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    public final CoroutineContext e;
    public final Continuation<Object> delegate;

    public g_2(Continuation<Object> delegate) {
        this.delegate = delegate;
        this.e = delegate.getContext();
    }

    public void n(Throwable failure) {
        delegate.resumeWith(ResultKt.createFailure(failure));
    }
}
