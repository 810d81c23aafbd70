// Stand-in for the key of kotlin's ContinuationInterceptor under its minified name, used by androidx.room.t0_2.
package eh;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class d_2 {
    public static final CoroutineContext.Key<ContinuationInterceptor> a = ContinuationInterceptor.Key;

    private d_2() {
    }
}
