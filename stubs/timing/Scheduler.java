// Stand-in for transport-runtime's wall clock, used by app.config.AppConfig (the scheduler config it builds).
package timing;

import com.google.android.datatransport.runtime.time.Clock;

public class Scheduler implements Clock {
    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
