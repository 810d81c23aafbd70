// Stand-in for WorkManager's Scheduler (given the scheduling limit before a round), used by com.selviro.ai.model.ModelTask (kind 4).
package scheduling;

public interface Scheduler {
    void schedule(int limit);
}
