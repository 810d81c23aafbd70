/*
 * Handles clicks on the simultaneous interpretation screen, with mode choosing the action. Modes 0
 * to 3 first ask the view model's repository whether a session is running: back then shows a
 * dialog instead of closing, and swapping or changing languages is refused with a toast. Any other
 * mode opens SimulInterpListActivity whatever the session state.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpListActivity;

import config.AnalyticsConfig;
import app.audio.LanguageUtil;
import app.picture.ActivityLauncher;
import app.picture.ToastUtils2;
import databinding.SimulInterpBinding;

public final class SimulInterpClickListener implements View.OnClickListener {

    public final int mode;
    public final SimulInterpActivity activity;

    public SimulInterpClickListener(SimulInterpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0:
                if (activity.viewModel.repository.isRunning()) {
                    activity.showDialog();
                } else {
                    activity.finish();
                }
                break;

            case 1:
                if (activity.viewModel.repository.isRunning()) {
                    ToastUtils2.show(activity, activity.getString(2131821692));
                } else {
                    // Swaps the pair through a temporary: in "en" and out "zh" become in "zh" and
                    // out "en".
                    String previousIn = activity.inLang;
                    activity.inLang = activity.outLang;
                    activity.outLang = previousIn;

                    // Writes the new pair into AnalyticsConfig under si_lang_in and si_lang_out,
                    // then refreshes both labels from it.
                    AnalyticsConfig.getInstance().put("si_lang_in", activity.inLang);
                    AnalyticsConfig.getInstance().put("si_lang_out", activity.outLang);

                    ((SimulInterpBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, activity.inLang));
                    ((SimulInterpBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, activity.outLang));
                }
                break;

            case 2:
                if (activity.viewModel.repository.isRunning()) {
                    ToastUtils2.show(activity, activity.getString(2131821692));
                } else {
                    // Mode 2 passes 1 and mode 3 passes 2 as the popup's second argument, with the
                    // clicked view as the anchor.
                    activity.showLanguagePopup(view, 1);
                }
                break;

            case 3:
                if (activity.viewModel.repository.isRunning()) {
                    ToastUtils2.show(activity, activity.getString(2131821692));
                } else {
                    activity.showLanguagePopup(view, 2);
                }
                break;


            default:
                ActivityLauncher.start(activity, SimulInterpListActivity.class);
                break;
        }
    }
}
