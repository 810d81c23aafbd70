/*
 * Callbacks from the voice assistant dialog: dismissal, option clicks numbered 0 to 2, and
 * received tasks.
 */
package com.selviro.ai.ui.dialog;

import com.selviro.ai.data.VoiceAssistantTask;

public interface VoiceAssistantDialogListener {
    void onDismiss();

    void onItemClick(int i);

    void onTaskReceived(VoiceAssistantTask voiceAssistantTask);
}
