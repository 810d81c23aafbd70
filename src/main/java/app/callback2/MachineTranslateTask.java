package app.callback2;

import android.content.SharedPreferences;
import android.view.View;

import com.selviro.ai.ui.MachineTranslationActivity;

import app.binding.MachineTranslationBinding;
import config.AnalyticsConfig;
import constants.RecordModeConstants;

/**
 * Buttons of the machine translation screen: kind 0 clears the input and the translation, kind 1
 * switches the automatic reading of translations on or off ("mt_play_type", as the conversation
 * screen does with "ct_play_type") and updates the button. Also the owner of the screen's TTS
 * listener (PlayTagListener kind 1), which reads activity.
 */
public final class MachineTranslateTask implements View.OnClickListener {
    public final MachineTranslationActivity activity;
    public final int kind;

    public MachineTranslateTask(MachineTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MachineTranslationBinding binding = (MachineTranslationBinding) activity.viewBinding;
        if (kind == 0) {
            binding.inputEdit.setText("");
            binding.outputText.setText("");
            return;
        }
        AnalyticsConfig config = AnalyticsConfig.getInstance();
        int defaultType = RecordModeConstants.DEFAULT_PLAY_TYPE;
        int current = ((SharedPreferences) config.preferences).getInt("mt_play_type", defaultType);
        config.putInt(current == defaultType ? RecordModeConstants.RECORDING_MODE_B : defaultType, "mt_play_type");
        activity.updatePlayButton();
    }
}
