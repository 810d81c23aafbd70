/*
 * Routes choices from the AI home screen to its translation pages, and runs an authorization check
 * when its dialog is confirmed. The confirm path hands an ActionCallback with code 7 to the home
 * activity's checkAuthThen.
 */
package app.callback2;

import actions.ActionCallback;
import app.picture.ActivityLauncher;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

public final class AIHomeDialogListener implements DialogCallback {
    public final AIHomeActivity activity;

    public AIHomeDialogListener(AIHomeActivity aIHomeActivity) {
        this.activity = aIHomeActivity;
    }

    /**
     * Index 0, 1 and 2 map to the three translation screens in that order. Any other index, such
     * as -1 or 3, launches nothing.
     */
    public final void openSelectedPage(int i) {
        if (i == 0) {
            ActivityLauncher.launch(this.activity, ConvTranslationActivity.class);
        } else if (i == 1) {
            ActivityLauncher.launch(this.activity, SimulInterpActivity.class);
        } else if (i == 2) {
            ActivityLauncher.launch(this.activity, MachineTranslationActivity.class);
        }
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onCancel() {
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onConfirm() {
        this.activity.checkAuthThen(new ActionCallback(7));
    }
}
