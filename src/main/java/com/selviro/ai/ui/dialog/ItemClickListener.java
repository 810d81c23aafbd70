/*
 * Click handler shared by the three option rows of VoiceAssistantDialogFragment: each click
 * dismisses the dialog and then reports a fixed option number to the fragment's listener.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set to 0, 1 or 2 by onCreateDialog; 0 and 1 are reported as given, and any other value is
     * reported as 2.
     */
    public final int index;
    public final VoiceAssistantDialogFragment fragment;

    public ItemClickListener(VoiceAssistantDialogFragment voiceAssistantDialogFragment, int i) {
        this.index = i;
        this.fragment = voiceAssistantDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                VoiceAssistantDialogFragment voiceAssistantDialogFragment = this.fragment;
                // Dismissal comes first in every branch; the listener is then read from the
                // fragment and skipped when absent, so a click with no listener only closes the
                // dialog.
                voiceAssistantDialogFragment.dismiss();
                VoiceAssistantDialogListener voiceAssistantDialogListener = voiceAssistantDialogFragment.listener;
                if (voiceAssistantDialogListener != null) {
                    voiceAssistantDialogListener.onItemClick(0);
                }
                break;
            case 1:
                VoiceAssistantDialogFragment voiceAssistantDialogFragment2 = this.fragment;
                voiceAssistantDialogFragment2.dismiss();
                VoiceAssistantDialogListener voiceAssistantDialogListener2 = voiceAssistantDialogFragment2.listener;
                if (voiceAssistantDialogListener2 != null) {
                    voiceAssistantDialogListener2.onItemClick(1);
                }
                break;
            default:
                VoiceAssistantDialogFragment voiceAssistantDialogFragment3 = this.fragment;
                voiceAssistantDialogFragment3.dismiss();
                VoiceAssistantDialogListener voiceAssistantDialogListener3 = voiceAssistantDialogFragment3.listener;
                if (voiceAssistantDialogListener3 != null) {
                    voiceAssistantDialogListener3.onItemClick(2);
                }
                break;
        }
    }
}
