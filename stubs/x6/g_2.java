// Stand-in for transport-runtime's SQLiteEventStore under its minified name (b = wall clock, d = config, a() = the
// database), used by VariantHolder.
package x6;

import android.database.sqlite.SQLiteDatabase;

public final class g_2 implements c_2, y6.c_2 {
    /** The events handed in to be stored, oldest first. */
    public final java.util.List<Object> pending = new java.util.ArrayList<>();
    public final bb.f_2 b;
    public final zb.a_2 c;
    public final a_2 d;
    public final j_2 e;

    public g_2(bb.f_2 wallClock, zb.a_2 uptimeClock, a_2 config, j_2 schema) {
        this.b = wallClock;
        this.c = uptimeClock;
        this.d = config;
        this.e = schema;
    }

    public SQLiteDatabase a() {
        return e.getWritableDatabase();
    }

    /** Runs a critical section: the event-scheduling task is kept for the uploader. */
    public synchronized void K(Object section) {
        pending.add(section);
    }
}
