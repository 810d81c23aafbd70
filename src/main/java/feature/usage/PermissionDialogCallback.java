package feature.usage;

import android.support.v4.media.session.q_2;

import androidx.fragment.app.FragmentActivity;
import androidx.room.w_2;

import com.selviro.ai.ui.dialog.DialogCallback;

import java.util.List;

/**
 * The permission tip dialog of the AI home screens (kind 2: AIHomeActivity.requestAudioPermission,
 * AIHomeRecordCardActivity.requestRecordPermissions):
 * confirm asks for the listed permissions and runs the action once all of them are granted;
 * cancel does nothing.
 */
public final class PermissionDialogCallback implements DialogCallback {
    public final int kind;
    public final FragmentActivity activity;
    public final List permissions;
    public final q_2 action;
    /** The settings screen's form (kind 3): the action to run once granted. */
    public final app.callback2.ActionCallback next;

    public PermissionDialogCallback(int kind, FragmentActivity activity, List permissions, q_2 action) {
        this.kind = kind;
        this.activity = activity;
        this.permissions = permissions;
        this.action = action;
        this.next = null;
    }

    public PermissionDialogCallback(FragmentActivity activity, List permissions, app.callback2.ActionCallback next) {
        this.kind = 3;
        this.activity = activity;
        this.permissions = permissions;
        this.action = null;
        this.next = next;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        w_2 request = new w_2();
        request.b = activity;
        request.c.addAll(permissions);
        request.e((allGranted, granted, denied) -> {
            if (allGranted) {
                if (action != null) {
                    action.w();
                } else {
                    next.execute();
                }
            }
        });
    }
}
