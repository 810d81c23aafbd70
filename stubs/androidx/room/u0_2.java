// Stand-in for Room's transaction block under its minified name (the suspend block run inside a transaction), used
// by androidx.room.t0_2 (kind 0).
package androidx.room;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface u0_2 extends Function1<Continuation<Object>, Object> {
}
