/*
 * Acts as the single callback type that AudioRecordViewModel's record-list work chains through,
 * with callbackType choosing the behavior. Type 0 turns loaded RecordInfoEntity rows into
 * AudioRecordListItem values and hands them to recordList. Type 2 takes a fetched entity and
 * queries the record manager by its recordId with a new type 3 callback. Any other type reads a
 * Boolean delete result and, when it is true, queues a reload whose result returns through a new
 * type 0 callback. As a RaasrDataCallback it also stores incoming recognition data on the view
 * model's recognizedData.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.text.TextUtils;

import androidx.appcompat.app.n_2;
import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.RAASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.model.RaasrDataCallback;

import java.util.ArrayList;
import java.util.List;

import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.audio.LogUtil;

public final class AudioRecordCallback implements ResultCallback, RaasrDataCallback {
    // 0: record list loaded, 2: record fetched for deletion, other: delete result
    public final int callbackType;
    public final AudioRecordViewModel viewModel;

    public AudioRecordCallback(AudioRecordViewModel audioRecordViewModel, int i) {
        this.callbackType = i;
        this.viewModel = audioRecordViewModel;
    }

    @Override
    public void onRaasrData(RAASRData rAASRData) {
        // saveRecord on the view model reads this field, so recognition data must arrive here
        // before a save does anything.
        this.viewModel.recognizedData = rAASRData;
    }

    @Override
    public void onResult(Object obj) {
        int i = this.callbackType;
        AudioRecordViewModel audioRecordViewModel = this.viewModel;
        if (i != 0) {
            if (i == 2) {
                RecordInfoEntity recordInfoEntity = (RecordInfoEntity) obj;
                audioRecordViewModel.getClass();
                // The new type 3 callback lands in the Boolean branch, so the result of this query
                // is read as the delete outcome.
                RecordManagerHolder.INSTANCE.queryRecordByTime(recordInfoEntity.recordId, new AudioRecordCallback(audioRecordViewModel, 3));
            } else {
                Boolean bool = (Boolean) obj;
                audioRecordViewModel.getClass();
                LogUtil.logDebug("AudioRecordViewModel", "deleteRecord result " + bool);
                if (bool.booleanValue()) {
                    RecordManager recordManager = RecordManagerHolder.INSTANCE;
                    // The reload runs on RecordManager's shared executor, and the fresh type 0
                    // callback rebuilds the list so the deleted row drops out.
                    RecordManager.executor.execute(new n_2(recordManager, 17, new AudioRecordCallback(audioRecordViewModel, 0)));
                }
            }
        } else {
            List<RecordInfoEntity> list = (List) obj;
            ArrayList arrayList = new ArrayList();
            for (RecordInfoEntity recordInfoEntity : list) {
                // Rows whose textData is empty are skipped, so a record with no recognized text
                // never appears in the list.
                if (!StringUtils2.isEmpty(recordInfoEntity.textData)) {
                    AudioRecordListItem audioRecordListItem = new AudioRecordListItem();
                    audioRecordListItem.setId(recordInfoEntity.recordId);
                    audioRecordListItem.setAddTime(recordInfoEntity.addTime);
                    audioRecordListItem.setDuration(recordInfoEntity.duration);
                    String str = recordInfoEntity.title;
                    if (TextUtils.isEmpty(str)) {
                        // A missing title falls back to the formatted add time, so every list item
                        // has a title.
                        str = TimeFormatUtils.formatTime(audioRecordListItem.getAddTime());
                    }
                    audioRecordListItem.setTitle(str);
                    arrayList.add(audioRecordListItem);
                }
            }
            // recordList is created here on the first result if nothing created it earlier.
            if (audioRecordViewModel.recordList == null) {
                audioRecordViewModel.recordList = new c0_2();
            }
            audioRecordViewModel.recordList.i(arrayList);
        }
    }
}
