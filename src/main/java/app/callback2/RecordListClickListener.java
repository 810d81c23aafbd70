/*
 * Handles clicks on the record list screen, with mode choosing the action: 0 closes the screen, 1
 * starts a local audio import and any other value starts a realtime recording. Both start paths
 * log a usage event when analytics is enabled and then show the shared activity.shareDialog with a
 * language list and a RecordListCallback. A mode 3 callback imports a file in the chosen language,
 * and a mode 2 callback opens RecordActivity with it.
 */
package app.callback2;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.RecordListActivity;

import config.AnalyticsConfig;
import app.audio.LanguageUtil;
import tts.LocaleVoices;
import tts.VoiceCatalog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 【录音列表页】功能事件处理方法的集合。
 */
public final class RecordListClickListener implements View.OnClickListener {
    public final int mode;
    public final RecordListActivity activity;

    public RecordListClickListener(RecordListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;

            case 1: {
                AnalyticsConfig analytics = PlaybackStrategy.analytics;
                if (analytics.enabled) {
                    boolean useMicrosoft = AppConfigHolder.config.featureEnabled;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    // The event name gains "_microsoft" when featureEnabled is true.
                    String event = useMicrosoft ? "recording_summary_use_local_microsoft" : "recording_summary_use_local";
                    MobclickAgent.onEventObject((Context) analytics.context, event, map);
                }

                ArrayList items;

                // The same flag picks the offered list: regional locales when set, transcription
                // voices otherwise.
                if (AppConfigHolder.config.featureEnabled) {
                    items = LocaleVoices.getRegionalLocales();
                } else {
                    items = VoiceCatalog.getTranscribeVoices();
                }

                RecordListCallback callback1 = new RecordListCallback(activity, 3);

                // One dialog serves both paths, so items and callback are replaced before each
                // show; if it is already added nothing changes and the open list stays.
                if (!activity.shareDialog.isAdded()) {
                    activity.shareDialog.setItems(items);
                    activity.shareDialog.callback = callback1;
                    activity.shareDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }


            default: {
                AnalyticsConfig analytics = PlaybackStrategy.analytics;
                if (analytics.enabled) {
                    boolean useMicrosoft = AppConfigHolder.config.featureEnabled;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    String event = useMicrosoft ? "recording_summary_use_realtime_microsoft" : "recording_summary_use_realtime";
                    MobclickAgent.onEventObject((Context) analytics.context, event, map);
                }

                // The realtime path always offers every language, whatever featureEnabled is.
                ArrayList items1 = LanguageUtil.getAllLanguages();
                RecordListCallback callback2 = new RecordListCallback(activity, 2);

                if (!activity.shareDialog.isAdded()) {
                    activity.shareDialog.setItems(items1);
                    activity.shareDialog.callback = callback2;
                    activity.shareDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }

                return;
            }
        }
    }
}
