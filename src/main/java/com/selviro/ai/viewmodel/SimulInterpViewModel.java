/*
 * Holds a simultaneous-interpretation session. The chosen RtasrModel delivers results through
 * listeners that the two LiveData getters register lazily, and itemList holds the items. Items
 * round-trip through shared preferences as JSON under simul_interp_cache. saveToDatabase turns the
 * whole list into one SimulInterpInfoEntity handed to RecordManager's executor, and onCleared
 * stores the recorded time and releases the model.
 */
package com.selviro.ai.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import app.callback2.ActionSheetListener;
import app.callback2.CallbackDispatcher4;
import app.audio.GsonHolder;
import app.dispatch.DispatchRunnable;

import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.model.MsAstRtasrModelImpl;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.RtasrModel;
import com.selviro.ai.model.RtasrModelImpl;
import com.selviro.ai.model.RtasrModelImpl3;

import config.AnalyticsConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimulInterpViewModel extends ViewModel {

    public final ArrayList<SimulInterpListItem> itemList = new ArrayList<>();
    public boolean loaded;
    public int nextIndex = 1;
    public final HashMap<String, Integer> itemIndex = new HashMap<>();
    public androidx.lifecycle.c0_2 recordsLiveData;
    public androidx.lifecycle.c0_2 timeLiveData;
    public androidx.lifecycle.c0_2 statusLiveData;
    public final RtasrModel repository;
    /** The activity's name for the repository. */
    public final RtasrModel engine;
    public long recordTime;// 录音时间
    public boolean saving;

    /**
     * Checked in order: featureEnabled selects MsAstRtasrModelImpl. Otherwise isOverseas selects
     * RtasrModelImpl3 with useIflyApi and RtasrModelImpl without it. With neither flag set,
     * RecordModel is used. engine is the same object under another name.
     */
    public SimulInterpViewModel() {
        AppConfig config = AppConfigHolder.instance;
        boolean microsoft = config.featureEnabled;
        boolean overseas = config.isOverseas;
        boolean enhanced = config.useIflyApi;
        if (microsoft) {
            repository = new MsAstRtasrModelImpl();
        } else if (overseas) {
            if (enhanced) {
                repository = new RtasrModelImpl3();
            } else {
                repository = new RtasrModelImpl();
            }
        } else {
            repository = new RecordModel();
        }
        engine = repository;
    }

    public final void loadCache() {
            String json = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                    .getString("simul_interp_cache", "");
            if (TextUtils.isEmpty(json)) {
                return;
            } else {
                // Items are appended to whatever itemList already holds, and nextIndex becomes
                // count + 1, so three cached items give 4.
                Type type = (new SimulInterpListCacheTypeToken()).getType();
                List<SimulInterpListItem> list = (List<SimulInterpListItem>) GsonHolder.gson.fromJson(json, type);
                this.itemList.addAll(list);
                this.nextIndex = this.itemList.size() + 1;
                // Going through getItemsLiveData also registers the result listener on first
                // access. The holder gets a copy, so later itemList changes don't alter the
                // published list.
                this.getItemsLiveData().i(new ArrayList<>(list));
            }
    }

    public final androidx.lifecycle.c0_2 getRecordTimeLiveData() {
        if (this.timeLiveData == null) {
            this.timeLiveData = new androidx.lifecycle.c0_2();
            // The translation listener is registered only when the holder is created, so repeated
            // calls don't register it again.
            this.repository.setTranslationListener(new ActionSheetListener(20,this));
        }
        return this.timeLiveData;
    }

    public final androidx.lifecycle.c0_2 getItemsLiveData() {
        if (this.recordsLiveData == null) {
            this.recordsLiveData = new androidx.lifecycle.c0_2();
            // Same lazy pattern for results: the first call creates the holder and registers
            // MultiResultCallback.
            this.repository.setResultListener(new MultiResultCallback(5,this));
        }
        return this.recordsLiveData;
    }

    public final void saveCache() {
        ArrayList<SimulInterpListItem> list = this.itemList;
        // An empty list writes nothing, leaving any earlier cache in place.
        if (list != null && !list.isEmpty()) {
            AnalyticsConfig prefs = AnalyticsConfig.getInstance();
            Type type = (new SimulInterpListLoadTypeToken()).getType();
            prefs.putString("simul_interp_cache", GsonHolder.gson.toJson(list, type));
        }

    }

    public final void saveToDatabase() {
        ArrayList<SimulInterpListItem> list = this.itemList;
        if (list != null && !list.isEmpty()) {
            SimulInterpListItem startItem = list.get(0);
            SimulInterpListItem endItem = (SimulInterpListItem) com.umeng.analytics.pro.a0_2.d(1, list);
            SimulInterpInfoEntity entity = new SimulInterpInfoEntity();
            // The start time comes from the first item, while the end time and both languages come
            // from endItem; the title starts empty.
            entity.title = "";
            entity.startTime = startItem.getTime();
            entity.endTime = endItem.getTime();
            entity.srcLanguage = endItem.getSrcLang();
            entity.tranLanguage = endItem.getTranLang();

            Type type = new SimulInterpListTypeToken2().getType();
            entity.data = GsonHolder.gson.toJson(list, type);

            RecordManager manager = RecordManagerHolder.instance;
            CallbackDispatcher4 callback = new CallbackDispatcher4(23,this);
            // The entity goes to RecordManager.executor together with the manager and a
            // CallbackDispatcher4 wrapping this view model, so the write runs on that executor.
            RecordManager.executor.execute(new DispatchRunnable(12, manager, callback, entity));
        }

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Reading through the getter creates the holder and registers its listener if nothing did
        // before. A holder with no value yields null, which is stored as 0.
        Long timeValue = (Long) this.getRecordTimeLiveData().d();
        if (timeValue == null) {
            timeValue = 0L;
        }

        this.recordTime = timeValue;
        AnalyticsConfig prefs = AnalyticsConfig.getInstance();
        prefs.putString("si_record_time",String.valueOf(timeValue));
        this.repository.onClean();
        UsageStatisticsManagerHolder.instance.endFeature(4);
    }
}
