/*
 * Handles clicks on the AI chat screen, and kind, fixed at construction, picks the action. Kind 0
 * closes the activity. Any other kind takes the confirm dialog the activity holds, gives it a
 * title, the clear-history message and a confirm callback, and shows it. The dialog instance
 * belongs to the activity and is reused, so a click is ignored while that dialog is already
 * attached.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import app.callback.CallbackDispatcher2;

// AIChatActivity: back button / clear-history dialog
public final class AIChatClickListener implements View.OnClickListener {

    public final int kind;
    public final AIChatActivity activity;

    public AIChatClickListener(AIChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final int ACTIVITY_FLAG = AIChatActivity.ACTIVITY_FLAG;
                activity.finish();
                break;
            default:
                {
                    AIChatActivity activity = this.activity;
                    ConfirmDialogFragment messageDialog = activity.infoDialog;
                    // Leaving early while the dialog is attached keeps a double tap from showing
                    // the same fragment twice.
                    if (messageDialog.isAdded()) {
                        break;
                    }
                    messageDialog.title = activity.getString(R.string.tips);
                    messageDialog.message = activity.getString(R.string.clear_chat_history);
                    messageDialog.callback = new CallbackDispatcher2(12, activity);
                    messageDialog.show(activity.getSupportFragmentManager(), activity.tag);
                    break;
                }
        }
    }
}
