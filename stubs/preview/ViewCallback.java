// Stand-in for a PreviewView surface-provider lambda (target = the PreviewView), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 20).
package preview;

public class ViewCallback {
    public final Object target;

    public ViewCallback(Object target) {
        this.target = target;
    }
}
