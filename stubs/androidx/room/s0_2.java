// Stand-in for Room's transaction coroutine body under its minified name: runs the block inside a transaction of
// the database and resumes the waiting continuation with its result; used by androidx.room.t0_2 (kind 0).
package androidx.room;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class s0_2 implements Function2<Object, Continuation<Object>, Object> {
    private final r0_2 database;
    private final yh.g_2 continuation;
    private final u0_2 block;

    public s0_2(r0_2 database, yh.g_2 continuation, u0_2 block, Object unused, int kind) {
        this.database = database;
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> completion) {
        Object[] result = new Object[1];
        database.runInTransaction(() -> result[0] = block.invoke(completion));
        continuation.delegate.resumeWith(result[0]);
        return result[0];
    }
}
