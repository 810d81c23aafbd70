// Stand-in for WorkManager's Configuration (its scheduler limit), used by com.selviro.ai.model.ModelTask (kind 4).
package workspec;

public class ScheduleConfig {
    public final int limit;

    public ScheduleConfig(int limit) {
        this.limit = limit;
    }
}
