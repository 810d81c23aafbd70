/*
 * Completes a record once RecordManager hands back a RecordInfoEntity, and throws if the result is
 * any other type. The parts list becomes listData as JSON, the raw transcription's text becomes
 * textData, and the view model's language becomes lang. The record is then saved again through
 * RecordManagerHolder.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RAASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.audio.GsonHolder;

public final class SaveRecordCallback implements ResultCallback {

    public final ResultViewModel viewModel;
    public final ArrayList parts;
    public final RAASRData rawData;

    public SaveRecordCallback(ResultViewModel viewModel, ArrayList parts, RAASRData rawData) {
        this.viewModel = viewModel;
        this.parts = parts;
        this.rawData = rawData;
    }

    @Override
    public final void onResult(Object result) {
        RecordInfoEntity record = (RecordInfoEntity) result;
        // The TypeToken supplies the element type for Gson's serialization of parts.
        record.listData = GsonHolder.gson.toJson(parts, new PartListTypeTokenA().getType());
        record.textData = rawData.getTextData();
        // The language is read when the callback fires, not when it was built.
        record.lang = viewModel.language;
        ExecutorService executor = RecordManager.executor;
        RecordManagerHolder.INSTANCE.saveRecord(record, new com.google.gson.internal.b_2(17));
    }
}
