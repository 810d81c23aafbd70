// Stand-in for WorkManager's StartStopToken, used by app.dispatch.DispatchRunnable (default kind).
package work;

import workid.GenerationalId;

/** The token one start request of a work item is tracked by. */
public class StartToken {
    public final GenerationalId id;

    public StartToken(GenerationalId id) {
        this.id = id;
    }
}
