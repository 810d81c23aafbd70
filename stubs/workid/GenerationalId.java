// Stand-in for WorkManager's WorkGenerationalId, used by app.dispatch.DispatchRunnable (kinds 28, default).
package workid;

/** A work spec id with its generation. */
public class GenerationalId {
    /**
     * Work spec id paired with its generation; equality and hash use both fields, as WorkManager's
     * data class does.
     */
    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GenerationalId && ((GenerationalId) other).workSpecId.equals(workSpecId) && ((GenerationalId) other).generation == generation;
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
