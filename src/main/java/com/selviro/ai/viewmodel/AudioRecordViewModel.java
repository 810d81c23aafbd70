/*
 * Holds the state behind a recorded-audio screen: a media model chosen by region, the recognition
 * result that AudioRecordCallback hands in, and the list holder that the same callback fills.
 * saveRecord turns recognizedData into a RecordInfoEntity and passes it to the record manager. The
 * model is cleaned when the view model is cleared.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.data.RAASRData;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.model.MediaModel;
import com.selviro.ai.model.RaasrModelImpl;
import com.selviro.ai.model.RaasrModelImpl2;

import java.util.ArrayList;

import app.action.ActionCallback;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.audio.GsonHolder;

public class AudioRecordViewModel extends ViewModel {
    /**
     * Overseas configuration picks RaasrModelImpl2 and any other configuration picks
     * RaasrModelImpl; the choice stays fixed for the view model's life.
     */
    public final MediaModel model = (AppConfigHolder.INSTANCE.isOverseas ? new RaasrModelImpl2() : new RaasrModelImpl());
    public androidx.lifecycle.c0_2 recordList;
    public RAASRData recognizedData;
    /**
     * Saved records take this value as their lang.
     */
    public String sourceId;

    public final void saveRecord(String str, ActionCallback actionCallback) {
        ArrayList arrayList;
        RecordInfoEntity recordInfoEntity;
        // An empty title is replaced by the current time, formatted, so a saved record always has
        // a title.
        if (StringUtils2.isEmpty(str)) {
            str = TimeFormatUtils.formatTime(System.currentTimeMillis());
        }
        // Without recognized data nothing is saved and actionCallback is never invoked.
        if (this.recognizedData != null) {
            arrayList = new ArrayList();
            // Each part becomes a RecordPartListItem tagged with the order id, and the list is
            // then written as JSON using the List<RecordPartListItem> type from
            // RecordPartListTypeToken.
            for (RAASRData.RAASRPartData partData : this.recognizedData.getPartDataList()) {
                arrayList.add(new RecordPartListItem(this.recognizedData.getOrderId(), partData.getData(), partData.getStartTime()));
            }
            recordInfoEntity = new RecordInfoEntity();
            recordInfoEntity.title = str;
            recordInfoEntity.addTime = System.currentTimeMillis();
            recordInfoEntity.duration = this.recognizedData.getDuration();
            recordInfoEntity.listData = GsonHolder.gson.toJson(arrayList, new RecordPartListTypeToken().getType());
            recordInfoEntity.textData = this.recognizedData.getTextData();
            recordInfoEntity.filePath = this.recognizedData.getAudioFilePath();
            // The imported file's language is stored as it is, null if it was never set.
            recordInfoEntity.lang = this.sourceId;
            // The save result reaches actionCallback through a MultiResultCallback of kind 3.
            RecordManagerHolder.INSTANCE.saveRecord(recordInfoEntity, new MultiResultCallback(3, actionCallback));
        }
    }

    /** The name the record list's title dialog uses (app.callback.CallbackDispatcher kind 10): saves under that title. */
    public final void renameRecord(String title, ActionCallback actionCallback) {
        // Every call goes through saveRecord, so it stores a new entity under this title, built
        // from the current recognizedData.
        saveRecord(title, actionCallback);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.model.onClean();
    }
}
