package com.selviro.ai.viewmodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.model.MsAstRtasrModelImpl;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.RtasrModel;
import com.selviro.ai.model.RtasrModelImpl;
import com.selviro.ai.model.RtasrModelImpl3;

import app.audio.DefaultListenerHolder;
import app.audio.GsonHolder;
import app.callback2.ActionSheetListener;
import com.selviro.ai.manager.ChatCacheTypes;
import com.selviro.ai.manager.ResultListener;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The call translation: its recognizer (chosen as the simultaneous interpretation's is), the
 * sentences heard as list items by pid (one per sentence), and the call saved to call_trans_info
 * when it stops, brought up to date by the stopped call's late results.
 */
public class CacheViewModel extends ViewModel {
   public MutableLiveData statusData;
   public MutableLiveData pendingData;
   public final RtasrModel model;
   public final LinkedHashMap<String, ChatListItem> itemMap = new LinkedHashMap<>();
   public final c0_2 items = new c0_2();
   /** The sids of stopped calls: their late results (a call's last sentence comes after the stop) stay out of the next call. */
   public final java.util.Set<String> endedSids = new java.util.HashSet<>();
   /** The sids of the call listed (its rows are keyed by their sentences' pids). */
   public final java.util.Set<String> sids = new java.util.HashSet<>();
   public long startTime;
   /** The stopped call's row (its id once inserted); null while a call runs. */
   public CallTransInfoEntity saved;

   public CacheViewModel() {
      Collections.synchronizedMap(new LinkedHashMap<>());
      AppConfig config = AppConfigHolder.instance;
      model = config.featureEnabled ? new MsAstRtasrModelImpl()
            : config.isOverseas ? (config.useIflyApi ? new RtasrModelImpl3() : new RtasrModelImpl()) : new RecordModel();
      model.setResultListener(result -> onData((RTASRData) result));
   }

   public final synchronized void onData(RTASRData data) {
      if (TextUtils.isEmpty(data.getSid()) || endedSids.contains(data.getSid()) && !sids.contains(data.getSid())) return;
      sids.add(data.getSid());
      ChatListItem item = itemMap.computeIfAbsent(data.getPid(), pid -> new ChatListItem(pid, "", data.getSrcLang(), "",
            data.getTransLang(), Role.valueOf(data.getTag()), System.currentTimeMillis()));
      if (!TextUtils.isEmpty(data.getData())) item.setSrc(data.getData());
      if (!TextUtils.isEmpty(data.getTransData())) item.setTrans(data.getTransData());
      items.i(new ArrayList<>(itemMap.values()));
      if (saved != null) save(saved); // the stopped call's last sentence comes after its stop
      // each result also goes to the registry's listeners (the float window) as event 201, on the main thread
      ActionSheetListener event = new ActionSheetListener(11, 201, data);
      for (Object listener : ((ConcurrentHashMap) ChatCacheTypes.registry.listeners).values())
         DefaultListenerHolder.defaultClickListener.postDelayed(() -> ((ResultListener) listener).onData(event), 0);
   }

   /** A new call starts with none of the last call's sentences, in its list or in what it saves. */
   public final void start(String source, String target) {
      synchronized (this) { itemMap.clear(); sids.clear(); saved = null; }
      items.i(new ArrayList<>());
      startTime = System.currentTimeMillis();
      model.start(Role.A.name(), source, true, target);
   }

   /** Stops listening; a call with sentences is saved for the history list. */
   public final void stop(String source, String target) {
      model.stopRecognition();
      CallTransInfoEntity entity = new CallTransInfoEntity();
      entity.startTime = entity.addTime = startTime;
      entity.endTime = System.currentTimeMillis();
      entity.duration = entity.endTime - startTime;
      entity.langOur = source;
      entity.langOther = target;
      synchronized (this) {
         endedSids.addAll(sids);
         saved = entity;
         save(entity);
      }
   }

   /** Writes the call's sentences into its row, inserted first and then replaced by its id; a call with none saves nothing. */
   private void save(CallTransInfoEntity entity) {
      if (itemMap.isEmpty()) return;
      String list = GsonHolder.gson.toJson(new ArrayList<>(itemMap.values()));
      // the call's text, which its summary screen copies and summarizes (as RecordViewModel joins a recording's)
      StringBuilder text = new StringBuilder();
      for (ChatListItem item : itemMap.values()) text.append(item.getSrc());
      RecordManager.executor.execute(() -> {
         entity.listData = list;
         entity.textData = text.toString();
         entity.recordId = RecordManagerHolder.instance.database.callTransInfoDao().insertCallTrans(entity);
      });
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      model.onClean();
   }
}
