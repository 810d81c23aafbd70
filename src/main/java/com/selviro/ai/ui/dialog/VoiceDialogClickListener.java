package com.selviro.ai.ui.dialog;

import android.view.View;

// Dismisses VoiceAssistantCommonDialogFragment and passes the chosen option index to its listener.
public final class VoiceDialogClickListener implements View.OnClickListener {
    // Option index passed to openSelectedPage().
    public final int type;
    // Fragment to dismiss.
    public final VoiceAssistantCommonDialogFragment owner;

    // @param owner the VoiceAssistantCommonDialogFragment to dismiss on click
    // @param type  option index passed to the fragment's listener
    public VoiceDialogClickListener(VoiceAssistantCommonDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens even when no listener is set.
        switch (type) {
            case 0: {
                owner.dismiss();
                if (owner.listener != null) {
                    owner.listener.openSelectedPage(0);
                }
                return;
            }
            case 1: {
                owner.dismiss();
                if (owner.listener != null) {
                    owner.listener.openSelectedPage(1);
                }
                return;
            }
            // Any type other than 0 or 1 opens page 2.
            default: {
                owner.dismiss();
                if (owner.listener != null) {
                    owner.listener.openSelectedPage(2);
                }
                return;
            }
        }
    }
}
