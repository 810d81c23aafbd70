// Stand-in for transport-runtime's SchedulerConfig.ConfigValue, used by app.config.AppConfig.
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag;

import java.util.Set;

public class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<Flag> flags;

    /**
     * Null flags are kept here, where the library's builder throws.
     */
    public ConfigValue(long delta, long maxAllowedDelay, Set<Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
