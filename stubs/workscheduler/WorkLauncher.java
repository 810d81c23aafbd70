// Stand-in for WorkManager's WorkLauncher (target = its processor holder), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 19).
package workscheduler;

public class WorkLauncher {
    public final Object target;

    public WorkLauncher(Object target) {
        this.target = target;
    }
}
