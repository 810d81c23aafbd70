/*
 * Handles taps on the machine translation screen, with the branch picked by actionId. Action 0
 * closes the screen and 1 clears input and output. Action 2 checks the language pair and the input
 * before submitting a translation task. Action 3 copies the output, and 4 swaps the languages and
 * the texts. Action 5 and the default open the language popup with 1 or 2. The language pair lives
 * in the activity's languageIn and languageOut fields, which action 4 persists under mt_lang_in
 * and mt_lang_out.
 */
package app.callback2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.viewmodel.TransModelViewModel;

import app.binding.MachineTranslationBinding;
import app.audio.LanguageUtil;
import config.AnalyticsConfig;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class MachineTranslationClickListener implements View.OnClickListener {
    public final int actionId;
    public final MachineTranslationActivity activity;

    public MachineTranslationClickListener(MachineTranslationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                int flag = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                this.activity.finish();
                break;
            }
            case 1: {
                int flag = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                ((MachineTranslationBinding)this.activity.viewBinding).inputEdit.setText("");
                ((MachineTranslationBinding)this.activity.viewBinding).outputText.setText("");
                break;
            }
            case 2: {
                MachineTranslationActivity screen = this.activity;
                // The checks run in order. Equal languages show a toast and stop. The pair then
                // goes on only when isUnsupportedPair returns true for both cn_tibetan and
                // cn_uyghur; otherwise the toast below is shown.
                if (StringUtils2.isSameLanguage(screen.languageIn, screen.languageOut)) {
                    ToastUtils2.show(this.activity, this.activity.getString(2131821515));
                    break;
                }

                if (StringUtils2.isUnsupportedPair(this.activity.languageIn, this.activity.languageOut, "cn_tibetan")
                        && StringUtils2.isUnsupportedPair(this.activity.languageIn, this.activity.languageOut, "cn_uyghur")) {
                    ((MachineTranslationBinding)this.activity.viewBinding).inputEdit.clearFocus();
                    // The input is read after focus is cleared; an input that StringUtils2.isEmpty
                    // rejects shows a toast and nothing is submitted.
                    String input = ((MachineTranslationBinding)this.activity.viewBinding).inputEdit.getText().toString();
                    if (StringUtils2.isEmpty(input)) {
                        ToastUtils2.show(this.activity, this.activity.getString(2131821687));
                    } else {
                        TransModelViewModel model = this.activity.viewModel;
                        MachineTranslationActivity owner = this.activity;
                        // Calling getClass on the view model throws NullPointerException if it is
                        // null, before any task is submitted.
                        model.getClass();
                        // The input is captured now and submitted to RecyclerHolder with code 5 as
                        // ActivityTask type 2. Later edits do not change it.
                        RecyclerHolder.instance.submit(5, new ActivityTask(owner, input, 2));
                    }
                    break;
                }

                ToastUtils2.show(this.activity, this.activity.getString(2131821499));
                break;
            }
            case 3: {
                int flag = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                // The output CharSequence itself goes on the clipboard with an empty label; only
                // its emptiness check uses the string form.
                CharSequence output = ((MachineTranslationBinding)this.activity.viewBinding).outputText.getText();
                if (StringUtils2.isEmpty(output.toString())) {
                    ToastUtils2.show(this.activity, this.activity.getString(2131821686));
                } else {
                    ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService("clipboard");
                    clipboard.setPrimaryClip(ClipData.newPlainText("", output));
                    ToastUtils2.show(this.activity, this.activity.getString(2131821769));
                }
                break;
            }
            case 4: {
                // The two language fields trade values and both labels are redrawn, then the input
                // and output texts trade places. For example, in en and out fr with texts hello
                // and bonjour becomes in fr and out en, with bonjour as input and hello as output.
                String previousIn = this.activity.languageIn;
                String previousOut = this.activity.languageOut;
                MachineTranslationActivity screen = this.activity;
                screen.languageIn = previousOut;
                screen.languageOut = previousIn;
                ((MachineTranslationBinding)screen.viewBinding).inputLanguageText.setText(LanguageUtil.getLanguageName(this.activity, screen.languageIn));
                screen = this.activity;
                ((MachineTranslationBinding)screen.viewBinding).outputLanguageText.setText(LanguageUtil.getLanguageName(screen, screen.languageOut));
                previousIn = ((MachineTranslationBinding)this.activity.viewBinding).inputEdit.getText().toString();
                previousOut = ((MachineTranslationBinding)this.activity.viewBinding).outputText.getText().toString();
                ((MachineTranslationBinding)this.activity.viewBinding).inputEdit.setText(previousOut);
                ((MachineTranslationBinding)this.activity.viewBinding).outputText.setText(previousIn);
                // Saving after the swap stores the new order, so mt_lang_in holds the old output
                // language and mt_lang_out the old input language.
                AnalyticsConfig.getInstance().putString("mt_lang_in", this.activity.languageIn);
                AnalyticsConfig.getInstance().putString("mt_lang_out", this.activity.languageOut);
                break;
            }
            case 5: {
                int flag = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                // Both popup branches anchor at the tapped view; this one passes 1 and the default
                // passes 2.
                this.activity.showLanguagePopup(view, 1);
                break;
            }
            default: {
                int flag = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                this.activity.showLanguagePopup(view, 2);
            }
        }
    }
}
