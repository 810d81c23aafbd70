/*
 * Holds a live transcription session and saves it. A real-time ASR backend is chosen from
 * AppConfig. saveRecord snapshots partsById and asrResults into a RecordInfoEntity and hands it to
 * RecordManager; RecordCallback kind 3 then stores the returned id and reruns any save asked for
 * meanwhile. startRecording builds a timestamped .aac path and runs SaveRecordTask on a new
 * thread.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.SaveCallback;
import constants.RecordModeConstants;
import app.callback2.CallbackDispatcher3;
import app.audio.GsonHolder;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.RtasrModel;
import com.selviro.ai.model.RtasrModelImpl3;
import com.selviro.ai.model.RtasrModelImplMs;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import app.picture.AppContext;
import app.picture.StringUtils;
import app.picture.TimeFormatUtils;

public class RecordViewModel extends ViewModel {
    public final RtasrModel repository;
    public final RtasrModel controller;
    public final RtasrModel recorder;
    /**
     * Insertion order is kept, and the saved parts JSON and the joined text both follow it.
     */
    public final LinkedHashMap partsById;
    public final LinkedHashMap asrResults;
    /**
     * Another name for asrResults; the constructor assigns the same map to both.
     */
    public final LinkedHashMap resultMap;
    public c0_2 savingLiveData;
    /**
     * 保存的id
     */
    public long recordId;
    public c0_2 progressLiveData;
    public c0_2 idLiveData;
    public c0_2 errorLiveData;
    public String title;
    public long startTime;
    public long duration;
    public c0_2 loadingLiveData;
    public String sourceLanguage;
    /**
     * saving is true while a save is in flight. pendingSave notes that another save was requested
     * during that time.
     */
    public boolean saving;
    public boolean pendingSave;

    public RecordViewModel() {
        partsById = new LinkedHashMap<>();
        asrResults = new LinkedHashMap<>();
        resultMap = asrResults;
        recordId = -1;
        title = "";
        startTime = 0;
        duration = 0L;
        saving = false;
        pendingSave = false;

        AppConfig config = AppConfigHolder.INSTANCE;
        boolean billingEnabled = config.featureEnabled;
        boolean overseas = config.isOverseas;
        boolean altBackend = config.useIflyApi;
        // featureEnabled outranks the other flags. Without it, isOverseas with useIflyApi gives
        // RtasrModelImpl3, isOverseas alone gives OverseaRtAsrModel, and neither gives
        // RecordModel.
        if (billingEnabled) {
            repository = new RtasrModelImplMs();
        } else if (overseas) {
            if (altBackend) {
                repository = new RtasrModelImpl3();
            } else {
                repository = new OverseaRtAsrModel();
            }
        } else {
            repository = new RecordModel();
        }
        // repository, controller and recorder all refer to the same backend instance.
        controller = recorder = repository;
    }

    public String taskId = "";

    /** The parts list the result listener publishes (same live data as getStatusLiveData()). */
    public final c0_2 getParts() {
        return getStatusLiveData();
    }

    /** The record screen's name for startRecording (the title dialog, and onDestroy with no title). */
    public final void saveRecord(String title, Object callback) {
        startRecording(title, (SaveCallback) callback);
    }

    public final void saveParts() {
        saveRecord();
    }

    public final c0_2 getStatusLiveData() {
        // The holder is created on the first call, and the result listener is registered only
        // then, so the repository gets one dispatcher however often this is called.
        if (savingLiveData == null) {
            c0_2 liveData = new c0_2();
            savingLiveData = liveData;
            CallbackDispatcher3 dispatcher = new CallbackDispatcher3(17, this);
            repository.setResultListener(dispatcher);
        }
        return savingLiveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        repository.onClean();
    }

    /**
     * Merges overlapping requests. If three calls arrive while a save is running, each only sets
     * pendingSave, and the completion callback then runs one follow-up save holding the latest
     * maps.
     */
    public final synchronized void saveRecord() {
        if (saving) {
            pendingSave = true;
            return;
        }
        saving = true;
        pendingSave = false;
        // These are snapshots of both maps' values in insertion order, built inside the
        // synchronized method.
        ArrayList parts = new ArrayList(partsById.values());

        ArrayList asrData = new ArrayList(asrResults.values());

        RecordInfoEntity record = new RecordInfoEntity();
        // -1 means the record was never saved. Only a record that has already been saved once
        // carries its id.
        if (recordId != -1) {
            record.recordId = recordId;
        }
        record.title = title;
        // If startTime is 0 or less, the current time is used instead, and both startTime and
        // addTime get the same value.
        long createTile = startTime > 0 ? startTime : System.currentTimeMillis();
        record.startTime = record.addTime = createTile;
        // The duration comes from the backend, not from the duration field.
        record.duration = repository.getDuration();
        record.tag = taskId;

        // The TypeToken keeps the element type, so the JSON holds the full RecordPartListItem
        // fields.
        record.listData = GsonHolder.gson.toJson(parts, new PartListTypeTokenB().getType());

        StringBuilder stringBuilder = new StringBuilder();
        // textData is every result's getData joined with no separator, in the order the map was
        // filled.
        for (Object asr : asrData) {
            stringBuilder.append(((RTASRData) asr).getData());
        }

        record.textData = stringBuilder.toString();

        record.lang = sourceLanguage;

        ExecutorService executor = RecordManager.executor;
        RecordManagerHolder.INSTANCE.saveRecord(record, new RecordCallback(this, 3));
    }

    public final void startRecording(String title, SaveCallback callback) {

        // An empty or missing title falls back to the view model's own title.
        if (StringUtils.isEmpty(title)) {
            title = this.title;
        }

        if (loadingLiveData == null) {
            // Created at false if missing; true is passed below before the save thread starts.
            loadingLiveData = new c0_2<>(false);
        }
        loadingLiveData.i(true);

        String taskId = this.taskId;

        // The path is the files dir, then RECORD_DIR, then the formatted current time, then
        // ".aac".
        String filePath = AppContext.context.getFilesDir() + RecordModeConstants.RECORD_DIR + TimeFormatUtils.format(System.currentTimeMillis()) + ".aac";

        File file = new File(filePath);
        // Parent directories are created first so the save task finds them in place.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // title and taskId are read now and passed into the task; later changes to the fields do
        // not reach it.
        new Thread(new SaveRecordTask(this, taskId, filePath, title, callback, 0)).start();

    }

}
