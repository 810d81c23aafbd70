/*
 * Handles taps on the voice translation screen by actionId. Action 0 closes the screen, and 1
 * swaps the input and output languages, saves them under vt_lang_in and vt_lang_out, and redraws
 * both labels. Actions 2 and 3 open the language picker with 1 or 2. Any other id shows a confirm
 * dialog wired to a CallbackAdapter of type 2.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import app.databinding.VoiceTranslationBinding;
import app.audio.LanguageUtil;
import config.AnalyticsConfig;

public final class VoiceTranslationClickListener implements View.OnClickListener {
    public final int actionId;
    public final VoiceTranslationActivity activity;

    public VoiceTranslationClickListener(VoiceTranslationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                int flag = VoiceTranslationActivity.DEFAULT_VALUE;
                this.activity.finish();
                break;
            }
            case 1: {
                // Only the languages trade places; no text is moved, and the pair is saved before
                // the labels are redrawn. For example, in de and out en becomes in en and out de.
                String previousIn = this.activity.inputLanguage;
                String previousOut = this.activity.outputLanguage;
                VoiceTranslationActivity screen = this.activity;
                screen.inputLanguage = previousOut;
                screen.outputLanguage = previousIn;
                AnalyticsConfig.getInstance().putString("vt_lang_in", this.activity.inputLanguage);
                AnalyticsConfig.getInstance().putString("vt_lang_out", this.activity.outputLanguage);
                ((VoiceTranslationBinding)this.activity.viewBinding)
                        .inputLanguageText
                        .setText(LanguageUtil.getLanguageName(this.activity, this.activity.inputLanguage));
                ((VoiceTranslationBinding)this.activity.viewBinding)
                        .outputLanguageText
                        .setText(LanguageUtil.getLanguageName(this.activity, this.activity.outputLanguage));
                break;
            }
            case 2: {
                int flag = VoiceTranslationActivity.DEFAULT_VALUE;
                // Both picker branches anchor at the tapped view; this one passes 1 and the next
                // passes 2.
                this.activity.showLanguagePicker(view, 1);
                break;
            }
            case 3: {
                int flag = VoiceTranslationActivity.DEFAULT_VALUE;
                this.activity.showLanguagePicker(view, 2);
                break;
            }
            default:
                ConfirmDialogFragment confirmDialog = this.activity.dialog;
                // The shared dialog is skipped when already added. Otherwise its title, message
                // and callback are set fresh before each show.
                if (!confirmDialog.isAdded()) {
                    confirmDialog.title = this.activity.getString(2131821777);
                    confirmDialog.message = this.activity.getString(2131821288);
                    confirmDialog.callback = new CallbackAdapter(2, this.activity);
                    confirmDialog.show(this.activity.getSupportFragmentManager(), this.activity.tag);
                }
        }
    }
}
