/*
 * LiveData observer for the free talk screen, where the type fixed at construction decides which
 * value it handles: 0 a message list, 1 a volume level, 2 the recording flag, and anything else an
 * error. While recording is true, the language controls, back button and swap button are disabled
 * and dimmed, and the start time is written to the activity's sessionStartTime. When recording
 * turns false, the controls are restored and that same field is read and reset to work out the
 * duration reported to analytics. The list and error branches only hand their values on to the
 * adapter or a toast.
 */
package app.callback2;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.FreeTalkActivity;

import java.util.HashMap;
import java.util.List;

import config.AnalyticsConfig;
import app.audio.DefaultListenerHolder;
import databinding.FreeTalkBinding;
import app.picture.ToastUtils2;

public final class FreeTalkObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final FreeTalkActivity activity;

    public FreeTalkObserver(FreeTalkActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        FreeTalkActivity freeTalkActivity = this.activity;
        switch (this.type) {
            case 0:
                List list = (List) value;
                freeTalkActivity.messageAdapter.submitList(list);
                // The activity's delayedTask is posted 100 ms after the new list is submitted,
                // through DefaultListenerHolder.defaultClickListener, instead of running at once.
                DefaultListenerHolder.defaultClickListener.postDelayed(freeTalkActivity.delayedTask, 100L);
                break;
            case 1:
                Double volume = (Double) value;
                freeTalkActivity.getClass();
                // Volume picks one of four images using the thresholds 50, 60 and 70, each lower
                // bound inclusive. For example, 49.9 picks the first image, 60.0 the third and 85
                // the fourth. A null value would throw on unboxing.
                if (volume < 50.0) {
                    ((FreeTalkBinding) freeTalkActivity.binding).volumeImage.setImageResource(2131165974);
                } else if (volume < 60.0) {
                    ((FreeTalkBinding) freeTalkActivity.binding).volumeImage.setImageResource(2131165975);
                } else if (volume < 70.0) {
                    ((FreeTalkBinding) freeTalkActivity.binding).volumeImage.setImageResource(2131165976);
                } else {
                    ((FreeTalkBinding) freeTalkActivity.binding).volumeImage.setImageResource(2131165977);
                }
                break;
            case 2:
                Boolean recording = (Boolean) value;
                AnalyticsConfig analyticsConfig = PlaybackStrategy.HIGH_PRIORITY;
                // A FreeTalkRunnable of type 1 is queued on the UI thread for both true and false,
                // before any view changes.
                freeTalkActivity.runOnUiThread(new FreeTalkRunnable(freeTalkActivity, 1));
                if (recording.booleanValue()) {
                    ((FreeTalkBinding) freeTalkActivity.binding).recordingIndicator.setVisibility(0);
                    ((FreeTalkBinding) freeTalkActivity.binding).talkButtonImage.setImageResource(2131165412);
                    ((FreeTalkBinding) freeTalkActivity.binding).languageBar.setAlpha(0.35f);
                    ((FreeTalkBinding) freeTalkActivity.binding).sourceLanguageView.setEnabled(false);
                    ((FreeTalkBinding) freeTalkActivity.binding).targetLanguageView.setEnabled(false);
                    ((FreeTalkBinding) freeTalkActivity.binding).backButton.setEnabled(false);
                    ((FreeTalkBinding) freeTalkActivity.binding).swapButton.setAlpha(0.35f);
                    ((FreeTalkBinding) freeTalkActivity.binding).swapButton.setEnabled(false);
                    // The event is sent only when the analytics config is enabled. Its name
                    // depends on AppConfigHolder.appConfig.featureEnabled, and it carries a count
                    // of 1.
                    if (analyticsConfig.enabled) {
                        boolean useMicrosoft = AppConfigHolder.appConfig.featureEnabled;
                        HashMap map = new HashMap();
                        map.put("count", 1);
                        MobclickAgent.onEventObject((Context) analyticsConfig.context, useMicrosoft ? "free_chat_use_microsoft" : "free_chat_use", map);
                    }
                    // The start time is stored even when analytics is off, so the stop branch
                    // always has a value to reset.
                    freeTalkActivity.sessionStartTime = System.currentTimeMillis();
                } else {
                    ((FreeTalkBinding) freeTalkActivity.binding).recordingIndicator.setVisibility(8);
                    ((FreeTalkBinding) freeTalkActivity.binding).talkButtonImage.setImageResource(2131165411);
                    ((FreeTalkBinding) freeTalkActivity.binding).languageBar.setAlpha(1.0f);
                    ((FreeTalkBinding) freeTalkActivity.binding).sourceLanguageView.setEnabled(true);
                    ((FreeTalkBinding) freeTalkActivity.binding).targetLanguageView.setEnabled(true);
                    ((FreeTalkBinding) freeTalkActivity.binding).backButton.setEnabled(true);
                    ((FreeTalkBinding) freeTalkActivity.binding).swapButton.setAlpha(1.0f);
                    ((FreeTalkBinding) freeTalkActivity.binding).swapButton.setEnabled(true);
                    // A zero start time means no start was recorded, so no duration is sent.
                    // Resetting it to 0 keeps a repeated false from reporting a second time.
                    // Duration is in whole seconds by integer division, so 12,800 ms elapsed gives
                    // 12.
                    if (freeTalkActivity.sessionStartTime != 0) {
                        long durationSeconds = (System.currentTimeMillis() - freeTalkActivity.sessionStartTime) / 1000;
                        freeTalkActivity.sessionStartTime = 0;
                        if (analyticsConfig.enabled) {
                            boolean useMicrosoft2 = AppConfigHolder.appConfig.featureEnabled;
                            HashMap map2 = new HashMap();
                            map2.put("duration", Long.valueOf(durationSeconds));
                            MobclickAgent.onEventObject((Context) analyticsConfig.context, useMicrosoft2 ? "free_chat_duration_microsoft" : "free_chat_duration", map2);
                        }
                    }
                }
                break;
            default:
                // The toast text comes straight from ErrorMsg.toString().
                ErrorMsg errorMsg = (ErrorMsg) value;
                freeTalkActivity.getClass();
                ToastUtils2.show(freeTalkActivity, errorMsg.toString());
                break;
        }
    }
}
