/*
 * Routes clicks on the three buttons of VoiceAssistantDialog: each click closes the dialog and
 * then, if a DialogListener is attached, reports which button was pressed as an index.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceAssistantDialog owner;

    public DialogButtonClickListener(VoiceAssistantDialog voiceAssistantDialog, int i) {
        this.action = i;
        this.owner = voiceAssistantDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 reports index 0 and action 1 reports 1. Any other action, including the 2 used
        // for the third button, reports 2. The dialog is dismissed before the listener is read,
        // and with no listener the click only closes the dialog.
        switch (this.action) {
            case 0:
                VoiceAssistantDialog voiceAssistantDialog = this.owner;
                voiceAssistantDialog.dismiss();
                DialogListener dialogListener = voiceAssistantDialog.listener;
                if (dialogListener != null) {
                    dialogListener.onItemClick(0);
                    return;
                }
                return;
            case 1:
                VoiceAssistantDialog voiceAssistantDialog2 = this.owner;
                voiceAssistantDialog2.dismiss();
                DialogListener dialogListener2 = voiceAssistantDialog2.listener;
                if (dialogListener2 != null) {
                    dialogListener2.onItemClick(1);
                    return;
                }
                return;
            default:
                VoiceAssistantDialog voiceAssistantDialog3 = this.owner;
                voiceAssistantDialog3.dismiss();
                DialogListener dialogListener3 = voiceAssistantDialog3.listener;
                if (dialogListener3 != null) {
                    dialogListener3.onItemClick(2);
                    return;
                }
                return;
        }
    }
}
