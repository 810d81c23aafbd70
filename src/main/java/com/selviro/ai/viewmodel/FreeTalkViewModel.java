/*
 * Keeps a free-talk conversation: a map of ChatListItem values by id, the chatItems holder that is
 * shown, and a TranslateModel chosen from AppConfig. restoreCache rebuilds both the holder and the
 * map from a JSON snapshot in preferences, and saveCache writes the current list back.
 * setItemPlaying flips one item's playing flag and republishes the whole list. When the view model
 * is cleared, the model is cleaned and endFeature(1) is reported to usage statistics.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.model.FreeTalkModelImpl;
import com.selviro.ai.model.FreeTalkModelImplOversea;
import com.selviro.ai.model.FreeTalkRtasrModel;
import com.selviro.ai.model.RtasrSession;
import com.selviro.ai.model.TranslateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import config.AnalyticsConfig;
import app.audio.GsonHolder;

public class FreeTalkViewModel extends ViewModel {
    public final Map itemMap;
    public c0_2 chatList;
    public c0_2 chatItems;
    public c0_2 loadState;
    public final TranslateModel model;
    public c0_2 playingId;

    public FreeTalkViewModel() {
        // A synchronized LinkedHashMap keeps insertion order, so lists built from values() show
        // items in the order they were first added; putting an existing id again keeps its
        // position.
        this.itemMap = Collections.synchronizedMap(new LinkedHashMap<>());
        AppConfig instance = AppConfigHolder.INSTANCE;
        boolean featureEnabled = instance.featureEnabled;
        boolean isOverseas = instance.isOverseas;
        boolean rtasrEnabled = instance.useIflyApi;
        // featureEnabled takes precedence over region. Overseas then picks FreeTalkRtasrModel when
        // useIflyApi is set and FreeTalkModelImplOversea otherwise, and the non-overseas case uses
        // RtasrSession.
        if (featureEnabled) {
            this.model = new FreeTalkModelImpl();
        } else if (isOverseas) {
            if (rtasrEnabled) {
                this.model = new FreeTalkRtasrModel();
            } else {
                this.model = new FreeTalkModelImplOversea();
            }
        } else {
            this.model = new RtasrSession();
        }
    }

    /** The name ChatItemStatusCallback uses. */
    public final void setPlaying(String playId, boolean isPlaying) {
        setItemPlaying(playId, isPlaying);
    }

    /**
     * Synchronized on the view model so that calls to this method cannot interleave their list
     * rebuilds. An empty id, or an id not in the map, does nothing.
     */
    public final synchronized void setItemPlaying(String str, boolean z) {
        if (!TextUtils.isEmpty(str)) {
            ChatListItem chatListItem = (ChatListItem) this.itemMap.get(str);
            if (chatListItem != null) {
                chatListItem.setPlaying(z);
                // A fresh ArrayList copy is handed over each time, so the holder receives a
                // distinct list rather than the map's live view.
                this.chatItems.i(new ArrayList(this.itemMap.values()));
            }
        }
    }

    public final void restoreCache() {
        // A missing key reads as the empty default, and then nothing is restored.
        String string = ((SharedPreferences) AnalyticsConfig.get().prefs).getString("free_talk_cache", "");
        if (!TextUtils.isEmpty(string)) {
            // Existing map entries are kept, and restored ids replace entries with the same id.
            // The same ChatListItem objects are both published and mapped, so later setItemPlaying
            // calls find them by id.
            List<ChatListItem> list = (List) GsonHolder.gson.fromJson(string, new ChatListTypeToken3().getType());
            this.chatItems.i(list);
            for (ChatListItem chatListItem : list) {
                this.itemMap.put(chatListItem.getId(), chatListItem);
            }
        }
    }

    public final void saveCache() {
        // chatItems is created here on the first call, and the model's error callback is set to a
        // StreamResultHandler only at that moment, so it is attached once.
        if (this.chatItems == null) {
            this.chatItems = new c0_2();
            this.model.setErrorCallback(new StreamResultHandler(this, 0));
        }
        List<ChatListItem> list = (List) this.chatItems.d();
        // A null or empty list never overwrites an earlier snapshot.
        if (list == null || list.isEmpty()) {
            return;
        }
        AnalyticsConfig p = AnalyticsConfig.get();
        // The list is written under free_talk_cache, the key that restoreCache reads.
        String i = GsonHolder.gson.toJson(list, new ChatListCacheTypeToken().getType());
        p.putString("free_talk_cache", i);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.model.onClean();
        UsageStatisticsManagerHolder.INSTANCE.endFeature(1);
    }
}
