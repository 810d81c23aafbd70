/*
 * Handles clicks on the free-talk screen by a fixed index. The actions are back, swapping the two
 * languages, opening the input or output language popup, and an exit confirmation. Swapped
 * languages are saved under ft_lang_in and ft_lang_out and shown at once.
 */
package app.callback2;

import android.view.View;

import app.audio.LanguageUtil;
import app.dispatch2.ActionDispatcher;
import com.selviro.ai.R;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import config.AnalyticsConfig;
import databinding.FreeTalkBinding;

public final class FreeTalkClickListener implements View.OnClickListener {
    public final int index;
    public final FreeTalkActivity activity;

    public FreeTalkClickListener(FreeTalkActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int i = index;
        final FreeTalkActivity activity = this.activity;


        switch (i) {
            case 0: {
                // While the session is running, back asks for confirmation instead of finishing.
                boolean started = activity.viewModel.model.isRunning();
                if (started) {
                    activity.showConfirmDialog();
                    break;
                } else {
                    activity.finish();
                    break;
                }
            }

            case 1: {
                // Swaps through a temporary, then saves and displays both, so the stored pair and
                // the labels match the fields; input en and output fr become input fr and output
                // en.
                String temp = activity.inputLanguage;
                activity.inputLanguage = activity.outputLanguage;
                activity.outputLanguage = temp;
                AnalyticsConfig.getInstance().putString("ft_lang_in", activity.inputLanguage);
                AnalyticsConfig.getInstance().putString("ft_lang_out", activity.outputLanguage);
                ((FreeTalkBinding) activity.viewBinding).inputLanguageText.setText(LanguageUtil.getLanguageName(activity, activity.inputLanguage));
                ((FreeTalkBinding) activity.viewBinding).outputLanguageText.setText(LanguageUtil.getLanguageName(activity, activity.outputLanguage));
                break;
            }

            case 2: {
                // Passes the clicked view and 1; the next branch passes 2.
                activity.showLanguagePopup(v, 1);
                break;
            }

            case 3: {
                activity.showLanguagePopup(v, 2);
                break;
            }

            default: {
                ConfirmDialogFragment confirmDialogFragment = activity.confirmDialog;
                // The shared dialog is filled and shown only when it is not attached, so taps
                // while it is up are ignored; confirming goes to an ActionDispatcher with code 24.
                if (!confirmDialogFragment.isAdded()) {
                    confirmDialogFragment.title = activity.getString(R.string.tip);
                    confirmDialogFragment.message = activity.getString(R.string.exitFreeTalkTip);
                    confirmDialogFragment.callback = new ActionDispatcher(24, activity);
                    confirmDialogFragment.show(activity.getSupportFragmentManager(), activity.tag);
                    break;
                }
                break;
            }
        }
    }
}
