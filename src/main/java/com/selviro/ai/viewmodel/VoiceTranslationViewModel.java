/*
 * Holds the voice translation screen's chat list, keyed by item id, and saves it as JSON in
 * AnalyticsConfig's preferences under voice_trans_cache. The recognizer is picked once in the
 * constructor. saveCache is also where chatListData is created and VoiceTransCallback type 0 is
 * set as the recognizer's result listener. It therefore has to run before restoreCache or
 * setItemPlaying, which use chatListData without a null check.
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
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.RtasrModel;
import com.selviro.ai.model.RtasrModelImpl2;
import com.selviro.ai.model.RtasrModelImpl3;
import com.selviro.ai.model.RtasrModelImplMs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.audio.GsonHolder;
import config.AnalyticsConfig;

public class VoiceTranslationViewModel extends ViewModel {
   public c0_2 chatListData;
   public final RtasrModel translator;
   public final LinkedHashMap itemMap = new LinkedHashMap();
   /**
    * messages is the same map object as itemMap, so a change made through either one shows in
    * both.
    */
   public final LinkedHashMap messages = itemMap;
   public final LinkedHashMap sessionMap = new LinkedHashMap();
   // Per sid, the translation fragments by pid; sessionMap holds the source fragments.
   public final LinkedHashMap ttsMap = new LinkedHashMap();
   public c0_2 playingData;
   public c0_2 statusData;

   public VoiceTranslationViewModel() {
      AppConfig appConfig = AppConfigHolder.appConfig;
      boolean useMsAsr = appConfig.featureEnabled;
      boolean domestic = !appConfig.isOverseas;
      boolean useIfApi = appConfig.useIflyApi;
      // featureEnabled wins; otherwise domestic builds pick by useIflyApi, and overseas builds use
      // OverseaRtAsrModel.
      if (useMsAsr) {
         this.translator = new RtasrModelImplMs();
      } else if (domestic) {
         if (useIfApi) {
            this.translator = new RtasrModelImpl3();
         } else {
            this.translator = new RtasrModelImpl2();
         }
      } else {
         this.translator = new OverseaRtAsrModel();
      }

   }

   public final void restoreCache() {
      String json = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("voice_trans_cache", "");
      if (!TextUtils.isEmpty(json)) {
         Type type = (new ChatListSnapshotTypeToken()).getType();
         // Restored items are published first, then added to itemMap by id; the map is not
         // cleared, and a repeated id keeps the last item.
         List items = (List) GsonHolder.gson.fromJson(json, type);
         this.chatListData.i(items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            ChatListItem item = (ChatListItem) iterator.next();
            this.itemMap.put(item.getId(), item);
         }
      }

   }

   public final void saveCache() {
      // Only the first call creates the list and registers the listener; later calls just save.
      if (this.chatListData == null) {
         this.chatListData = new c0_2();
         VoiceTransCallback callback = new VoiceTransCallback(this, 0);
         this.translator.setResultListener(callback);
      }

      List items = (List) this.chatListData.getValue();
      // A null or empty list writes nothing, so the previously stored cache stays.
      if (items != null && !items.isEmpty()) {
         AnalyticsConfig analyticsConfig = AnalyticsConfig.getInstance();
         Type type = (new ChatListCacheTypeToken2()).getType();
         analyticsConfig.putString("voice_trans_cache", GsonHolder.gson.toJson(items, type));
      }

   }

   public final void setItemPlaying(String id, boolean playing) {
      // An empty or unknown id changes nothing; otherwise a fresh copy of the map's values is
      // published in insertion order.
      if (!TextUtils.isEmpty(id)) {
         ChatListItem item = (ChatListItem) this.itemMap.get(id);
         if (item != null) {
            item.setPlaying(playing);
            this.chatListData.i(new ArrayList(this.itemMap.values()));
            return;
         }
      }

   }

   @Override
   public final void onCleared() {
      super.onCleared();
      // Releases the recognizer, then records the feature's end with UsageStatisticsManager.
      this.translator.onClean();
      ExecutorService executor = UsageStatisticsManager.executor;
      UsageStatisticsManagerHolder.usageStatisticsManager.endFeature(2);
   }
}
