/*
 * Callbacks from VoiceAssistantDialog: onDismiss when it closes, and onItemClick with button index
 * 0, 1 or 2.
 */
package com.selviro.ai.ui.dialog;

import com.selviro.ai.data.VoiceAssistantTask;

public interface DialogListener extends VoiceAssistantDialogListener {
    void onDismiss();

    void onItemClick(int i);

    void onTaskReceived(VoiceAssistantTask voiceAssistantTask);
}
