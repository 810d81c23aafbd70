/*
 * Handles clicks on the image-understanding screen, with kind, set once in the constructor,
 * choosing the branch. Kind 0 closes the activity. Any other kind reuses the activity's
 * messageDialog. If the dialog is not already attached, it gets a title, the clear-history message
 * and an ActionDispatcher callback built with selector 15 and the activity, and is then shown
 * under the activity's tag.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import app.dispatch2.ActionDispatcher;

// AIImageUnderstandingActivity: close button / confirm dialog
public final class AIImageClickListener implements View.OnClickListener {

    public final int kind;
    public final AIImageUnderstandingActivity activity;

    public AIImageClickListener(AIImageUnderstandingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final byte[] cachedImageBytes = AIImageUnderstandingActivity.cachedImageBytes;
                activity.finish();
                break;
            default:
                {
                    AIImageUnderstandingActivity activity = this.activity;
                    ConfirmDialogFragment messageDialog = activity.messageDialog;
                    // Returning here when the dialog is already attached stops a repeated click
                    // from showing the same fragment a second time.
                    if (messageDialog.isAdded()) {
                        break;
                    }
                    messageDialog.title = activity.getString(R.string.tips);
                    messageDialog.message = activity.getString(R.string.clear_chat_history);
                    messageDialog.callback = new ActionDispatcher(15, activity);
                    messageDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
        }
    }
}
