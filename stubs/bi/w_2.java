// Stand-in for kotlinx.coroutines' StateFlowImpl as Room's invalidation tracker uses it (e = the state updater,
// h = compare-and-set, b = collect), used by app.callbacks.CallbackDispatcher (kind 6).
package bi;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import androidx.room.r1_2;

public class w_2 {
    public static final AtomicReferenceFieldUpdater<w_2, Object> e =
            AtomicReferenceFieldUpdater.newUpdater(w_2.class, Object.class, "state");

    volatile Object state;

    public w_2(Object initial) {
        this.state = initial == null ? ci.b_2.b : initial;
    }

    /** Replaces the state when it is still expect; tells the waiting collectors. */
    public boolean h(Object expect, Object update) {
        synchronized (this) {
            if (state != expect) {
                return false;
            }
            state = update;
            notifyAll();
            return true;
        }
    }

    /** Hands each new state to the collector, for as long as the collecting thread runs; never returns. */
    public <T> T b(r1_2 collector) {
        Object last = null;
        while (true) {
            Object current;
            synchronized (this) {
                while (state == last) {
                    try {
                        wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        throw new IllegalStateException(ex);
                    }
                }
                current = state;
            }
            last = current;
            collector.a(current == ci.b_2.b ? null : current);
        }
    }
}
