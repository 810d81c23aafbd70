// Stand-in for CameraX's GL-thread executor, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 13, 14).
package executor;

import java.util.concurrent.Executor;

public interface GlExecutor extends Executor {
}
