package app.callback2;

import android.content.SharedPreferences;

import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.ui.CallRecordActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;

import app.audio.LanguageUtil;
import app.audio.ThrottledClickListener;
import app.picture.ActivityLauncher;
import config.AnalyticsConfig;

/**
 * Case 0 opens the call translation list. Case 1 starts the call recording (session holds its
 * languages) or, with a session set, stops it, which saves it to that list; the default only stops.
 */
public final class CallRecordTask extends ThrottledClickListener {
    public final int actionId;
    public final CallRecordActivity activity;

    public CallRecordTask(CallRecordActivity activity, int actionId) {
        super();
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.actionId) {
            case 0: {
                ActivityLauncher.launch(this.activity, CallTransInfoListActivity.class);
                break;
            }
            case 1: {
                if (this.activity.session != null) {
                    stop();
                    return;
                }
                // The languages the screen reads in initData, as the call translation starts.
                SharedPreferences prefs = (SharedPreferences) AnalyticsConfig.getInstance().preferences;
                String[] langs = {prefs.getString("cat_lang_in", LanguageUtil.getLanguageCode()),
                        prefs.getString("cat_lang_out", LanguageUtil.getLanguageTag())};
                AppCompatHolder.instance.startCapture();
                this.activity.viewModel.start(langs[0], langs[1]);
                UsageStatisticsManagerHolder.usageStatisticsManager.startFeature(9);
                this.activity.session = langs;
                break;
            }
            default: {
                if (this.activity.session != null) {
                    stop();
                }
                break;
            }
        }
    }

    /** Stops the call recording as CallTranslationTask2 stops the call translation (saved to the list). */
    private void stop() {
        String[] langs = (String[]) this.activity.session;
        this.activity.session = null;
        AppCompatHolder.instance.stopCapture();
        this.activity.viewModel.stop(langs[0], langs[1]);
        UsageStatisticsManagerHolder.usageStatisticsManager.endFeature(9);
    }
}
