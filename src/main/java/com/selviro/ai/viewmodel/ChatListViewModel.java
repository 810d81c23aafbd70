/*
 * Holds the conversation-translation list. It picks one RtasrModel implementation from AppConfig
 * at construction, keeps items in conversationMap keyed by id, and mirrors them into
 * conversationLiveData. The list is persisted as JSON under conv_trans_cache: loadCache reads it
 * and saveCache writes it. In this class, conversationLiveData is created only in saveCache, which
 * also registers the repository's result listener. loadCache and setPlaying use that holder
 * without a null check, so it must already exist when they run.
 */
package com.selviro.ai.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.RtasrModel;
import com.selviro.ai.model.RtasrModelImpl2;
import com.selviro.ai.model.RtasrModelImpl3;
import com.selviro.ai.model.RtasrModelImplMs;

import app.audio.GsonHolder;

import config.AnalyticsConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ChatListViewModel extends ViewModel {

    public androidx.lifecycle.c0_2 loadingLiveData;
    public androidx.lifecycle.c0_2 conversationLiveData;
    public androidx.lifecycle.c0_2 errorLiveData;

    /**
     * Keyed by ChatListItem id. Insertion order is kept, so the list setPlaying republishes stays
     * in first-added order, and putting an existing id again keeps its position.
     */
    public final LinkedHashMap<String, ChatListItem> conversationMap = new LinkedHashMap<String, ChatListItem>();
    public final LinkedHashMap<String, java.util.Map> translatedMap = new LinkedHashMap<String, java.util.Map>();
    public final LinkedHashMap<String, java.util.Map> pendingMap = new LinkedHashMap<String, java.util.Map>();
    public final RtasrModel repository;
    // Names the helper callbacks (app/**) use for the same objects.
    public final LinkedHashMap<String, ChatListItem> chatItems = conversationMap;
    public final LinkedHashMap<String, java.util.Map> sourceItems = translatedMap;
    public final LinkedHashMap<String, java.util.Map> targetItems = pendingMap;
    public final RtasrModel translator;

    public final void setItemPlaying(String playId, boolean isPlaying) {
        setPlaying(playId, isPlaying);
    }

    /**
     * Checked in order: featureEnabled alone selects RtasrModelImplMs. Otherwise isOverseas
     * selects RtasrModelImpl3 when useIflyApi is set and OverseaRtAsrModel when it isn't. With
     * neither flag set, RtasrModelImpl2 is used. For example, overseas with useIflyApi off gives
     * OverseaRtAsrModel.
     */
    public ChatListViewModel() {
        AppConfig config = AppConfigHolder.instance;
        boolean microsoft = config.featureEnabled;
        boolean overseas = config.isOverseas;
        boolean enhanced = config.useIflyApi;
        if (microsoft){
            repository = new RtasrModelImplMs();
        }else if (overseas) {
            if(enhanced){
                repository = new RtasrModelImpl3();
            }else {
                repository = new OverseaRtAsrModel();
            }
        }else {
            repository = new RtasrModelImpl2();
        }
        translator = repository;
    }

    public final void loadCache() {
        String str =((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("conv_trans_cache", "");
        if (!TextUtils.isEmpty(str)) {
            Type rawType = (new ChatListTypeToken2()).getType();
            List<ChatListItem> list = (List<ChatListItem>) GsonHolder.gson.fromJson(str, rawType);
            this.conversationLiveData.i(list);
            Iterator iterator = ((Iterable)list).iterator();

            while (iterator.hasNext()) {
                ChatListItem item = (ChatListItem) iterator.next();
                // The map is rebuilt so that setPlaying can find cached items by id. If two cached
                // items share an id, the later one wins in the map, while the published list still
                // holds both.
                this.conversationMap.put(item.getId(), item);
            }
        }
    }

    public final void saveCache() {
        if (this.conversationLiveData == null) {
            this.conversationLiveData = new androidx.lifecycle.c0_2();

            // The listener is registered only on the call that creates the holder, so repeated
            // saveCache calls don't stack listeners.
            this.repository.setResultListener(new ConvTransResultCallback(this, 0));
        }

        List list = (List)this.conversationLiveData.d();
        // Only a non-empty list is written, so an empty screen never overwrites an earlier cache.
        if (list != null && !list.isEmpty()) {
            AnalyticsConfig prefs = AnalyticsConfig.getInstance();
            Type type = (new ChatListItemListType()).getType();
            prefs.putString("conv_trans_cache", GsonHolder.gson.toJson(list, type));
        }

    }

    public final void setPlaying(String playId, boolean isPlaying) {
        // An empty or unknown id changes nothing and publishes nothing.
        if (!TextUtils.isEmpty(playId)) {
            ChatListItem item = this.conversationMap.get(playId);
            if (item != null) {
                item.setPlaying(isPlaying);
                // A fresh ArrayList is built from the map on every change, so the holder receives
                // a new list object instead of a mutated old one.
                ArrayList items = new ArrayList(this.conversationMap.values());
                this.conversationLiveData.i(items);
            }
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Releases the recognition model, then reports the end of this feature to the usage
        // statistics manager.
        this.repository.onClean();
        UsageStatisticsManagerHolder.instance.endFeature(3);
    }
}
