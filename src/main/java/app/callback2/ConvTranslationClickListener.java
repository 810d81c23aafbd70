/*
 * Dispatches clicks on ConvTranslationActivity by action: back, swapping the two languages,
 * opening the language popup for either side, and showing the shared confirm dialog. All state it
 * reads or writes lives on the activity.
 */
package app.callback2;

import app.callback.CallbackDispatcher2;
import config.AnalyticsConfig;
import app.audio.LanguageUtil;
import app.binding.ConvTranslationBinding;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

/**
 * 会话翻译点击事件监听器.
 * <p>处理返回、语言互换、语言选择及确认弹窗等 UI 事件.
 *
 * @see ConvTranslationActivity
 */
public final class ConvTranslationClickListener implements android.view.View.OnClickListener {
    /** 点击事件类型编码 */
    public final int action;

    /** 当前页面 Activity */
    public final ConvTranslationActivity activity;

    public ConvTranslationClickListener(ConvTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                ConvTranslationActivity activity = this.activity;
                // Leaving while the translator is busy shows an info dialog instead of finishing
                // the activity.
                if (activity.viewModel.translator.isBusy()) {
                    activity.showInfoDialog();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                activity = this.activity;
                // Swaps the languages through a temporary, then copies them into the ASR fields
                // and the analytics keys so every consumer sees the same pair; all four labels are
                // refreshed from the new values.
                String tmp = activity.inputLanguage;
                activity.inputLanguage = activity.outputLanguage;
                activity.outputLanguage = tmp;
                activity.asrSourceLanguage = activity.inputLanguage;
                activity.asrTargetLanguage = activity.outputLanguage;
                AnalyticsConfig.getInstance().put("ct_lang_in", activity.inputLanguage);
                AnalyticsConfig.getInstance().put("ct_lang_out", activity.outputLanguage);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageText.setText(LanguageUtil.getLanguageName(activity, activity.inputLanguage));
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageText.setText(LanguageUtil.getLanguageName(activity, activity.outputLanguage));
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageLabel.setText(LanguageUtil.getLanguageName(activity, activity.inputLanguage));
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageLabel.setText(LanguageUtil.getLanguageName(activity, activity.outputLanguage));
                break;
            case 2:
                activity = this.activity;
                final int debounceDelay = ConvTranslationActivity.defaultFlag;
                // The second argument tells showLanguagePopup which of the two buttons opened it:
                // 1 here and 2 in the next case.
                activity.showLanguagePopup(view, 1);
                break;
            case 3:
                activity = this.activity;
                final int debounceDelay2 = ConvTranslationActivity.defaultFlag;
                activity.showLanguagePopup(view, 2);
                break;
            default:
                activity = this.activity;
                ConfirmDialogFragment dialog = activity.dialog;
                // The dialog instance is reused; it is configured and shown only when not already
                // added, tagged with the activity's tag.
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(2131821777);
                    dialog.message = activity.getString(2131821288);
                    dialog.callback = new CallbackDispatcher2(20, activity);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
        }
    }
}
