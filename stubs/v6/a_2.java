// Stand-in for transport-runtime's DefaultScheduler under its minified name (c: backend registry, e: the guard
// that stores events, f: its logger), used by androidx.room.t0_2 (default kind).
package v6;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final s6.d_2 c;
    public final y6.c_2 e;

    public a_2(s6.d_2 registry, y6.c_2 guard) {
        this.c = registry;
        this.e = guard;
    }
}
