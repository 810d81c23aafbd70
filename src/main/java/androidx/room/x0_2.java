package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

/**
 * An invalidation refresh gate (DispatchTask kind 5): while observers are registered (c > 0) and
 * no refresh is pending (o), a refresh (e1_2) is launched in the database's coroutine scope.
 */
public final class x0_2 {
    public final RoomDatabase l;
    public final CoroutineContext r;
    /** Registered observers. */
    public int c;
    /** True while a refresh is pending. */
    public final AtomicBoolean o = new AtomicBoolean(false);
    /** The refresh itself. */
    public final Runnable refresh;

    public x0_2(RoomDatabase database, CoroutineContext context, Runnable refresh) {
        this.l = database;
        this.r = context;
        this.refresh = refresh;
    }
}
