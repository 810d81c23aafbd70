/*
 * Click handler for the call translation screen's language controls, keyed by mode.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.ui.CallTranslationActivity;

import app.audio.LanguageUtil;
import config.AnalyticsConfig;

/**
 * Mode 0 swaps the languages; modes 1 and other open the language popup with 1 or 2.
 */
public final class CallTranslationClickListener implements View.OnClickListener {
    public final int mode;
    public final CallTranslationActivity activity;

    public CallTranslationClickListener(final CallTranslationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0 -> {
                // Swaps the two languages, as the conversation screen's swap does, and saves them.
                String code = activity.sourceCode;
                activity.sourceCode = activity.targetCode;
                activity.targetCode = code;
                AnalyticsConfig.getInstance().putString("cat_lang_in", activity.sourceCode);
                AnalyticsConfig.getInstance().putString("cat_lang_out", activity.targetCode);
                // Both labels are rebuilt from the swapped codes, so the screen matches the stored
                // values.
                activity.viewBinding.tvLangIn.setText(LanguageUtil.getLanguageName(activity, activity.sourceCode));
                activity.viewBinding.tvLangOut.setText(LanguageUtil.getLanguageName(activity, activity.targetCode));
            }

            case 1 -> activity.showLanguagePopup(view, 1);

            // Any mode other than 0 or 1 ends up here.
            default -> activity.showLanguagePopup(view, 2);
        }
    }
}
