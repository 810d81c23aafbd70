/*
 * Background job that converts an audio file from filePath to fileName with AudioConverter and
 * saves the outcome through the record manager, for one of three view models picked by kind. Kind
 * 0 builds and saves a new record from a RecordViewModel's collected parts and recognition
 * results. Kind 1 (ResultViewModel) and every other kind (RecordSummaryViewModel) update an
 * existing record's path after conversion and publish the new path, or "" on failure. first and
 * second carry branch-specific objects and must match the casts of the chosen branch;
 * CardRecordSummaryCallback starts kind 1 on its own thread.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;

import action.ActionCallback;
import app.audio.GsonHolder;
import util.AudioConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class SaveRecordTask implements Runnable {
    public final int kind;
    public final androidx.lifecycle.ViewModel owner;
    public final String filePath;
    public final String fileName;
    public final Object first;
    public final Object second;

    public SaveRecordTask(final androidx.lifecycle.ViewModel viewModel, final String filePath, final String fileName, final Object o, final Object o2, final int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.filePath = filePath;
        this.fileName = fileName;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        final String fileName = this.fileName;
        final String filePath = this.filePath;

        // kind 0 stores a finished recording; the other kinds store the converted audio file of an existing record
        switch (kind) {
            case 0: {
                final RecordViewModel recordViewModel = (RecordViewModel) this.owner;
                final String s = (String) first;
                final ActionCallback actionCallback = (ActionCallback) second;
                final LinkedHashMap asrResults = recordViewModel.asrResults;
                final LinkedHashMap partsById = recordViewModel.partsById;
                String fileName2;
                // keep the converted file when conversion succeeds, otherwise fall back to the source file
                if (AudioConverter.convert(filePath, fileName)) {
                    final File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    fileName2 = fileName;
                } else {
                    fileName2 = filePath;
                }
                // Both maps are copied into lists here, so clearing them after saving does not
                // alter the data handed to the entity.
                final List list = new ArrayList(partsById.values());
                final List list2 = new ArrayList(asrResults.values());
                final RecordInfoEntity recordInfoEntity = new RecordInfoEntity();
                final long recordId = recordViewModel.recordId;
                // -1 leaves recordId at the entity's default.
                if (recordId != -1L) {
                    recordInfoEntity.recordId = recordId;
                }
                recordInfoEntity.title = s;
                final long startTime = recordViewModel.startTime;
                Long value;
                // A start time of 0 or below is replaced by the current time; startTime and
                // addTime always get the same value.
                if (startTime <= 0L) {
                    value = System.currentTimeMillis();
                } else {
                    value = startTime;
                }
                recordInfoEntity.startTime = recordInfoEntity.addTime = value;
                // Duration comes from the repository at the moment the task runs.
                recordInfoEntity.duration = recordViewModel.repository.getDuration();
                recordInfoEntity.filePath = fileName2;
                recordInfoEntity.listData = GsonHolder.gson.toJson(list, new PartListTypeTokenD().getType());
                final StringBuilder sb = new StringBuilder();
                // The text data is every recognition result's data joined with no separator, in
                // the map's insertion order.
                final Iterator iterator = list2.iterator();
                while (iterator.hasNext()) {
                    sb.append(((RTASRData) iterator.next()).getData());
                }
                recordInfoEntity.textData = sb.toString();
                recordInfoEntity.lang = recordViewModel.sourceLanguage;
                final ExecutorService executor = RecordManager.executor;
                // The maps are cleared and an empty list is published right after saveRecord is
                // called, not from its callback.
                RecordManagerHolder.recordManager.saveRecord(recordInfoEntity, new com.jieli.bluetooth.tool.callback.g_2(recordViewModel, 20, actionCallback));
                partsById.clear();
                asrResults.clear();
                recordViewModel.getStatusLiveData().i(new ArrayList());
                break;
            }
            case 1: {
                final ResultViewModel resultViewModel = (ResultViewModel) this.owner;
                final RecordInfoEntity recordInfoEntity2 = (RecordInfoEntity) first;
                final File file2 = (File) second;
                resultViewModel.getClass();
                // On success the entity's path is switched to fileName, the entity is saved and
                // the source file is deleted; on failure the source file stays.
                if (AudioConverter.convert(filePath, fileName)) {
                    recordInfoEntity2.filePath = fileName;
                    final ExecutorService executor2 = RecordManager.executor;
                    RecordManagerHolder.recordManager.saveRecord(recordInfoEntity2, new com.google.gson.internal.b_2(16));
                    file2.delete();
                    resultViewModel.getSharedLiveData().i(fileName);
                } else {
                    resultViewModel.getSharedLiveData().i("");
                }
                // FALSE is published on success and failure alike, ending the TRUE state set
                // before the task was started.
                if (resultViewModel.errorLiveData == null) {
                    resultViewModel.errorLiveData = new androidx.lifecycle.c0_2(Boolean.FALSE);
                }
                resultViewModel.errorLiveData.i(Boolean.FALSE);
                break;
            }
            // Same steps as kind 1 for a RecordSummaryViewModel, publishing to getAudioPath and
            // clearing converting instead.
            default: {
                final RecordSummaryViewModel recordSummaryViewModel = (RecordSummaryViewModel) this.owner;
                final RecordInfoEntity recordInfoEntity3 = (RecordInfoEntity) first;
                final File file3 = (File) second;
                recordSummaryViewModel.getClass();
                if (AudioConverter.convert(filePath, fileName)) {
                    recordInfoEntity3.filePath = fileName;
                    final ExecutorService executor3 = RecordManager.executor;
                    RecordManagerHolder.recordManager.saveRecord(recordInfoEntity3, new com.google.gson.internal.b_2(16));
                    file3.delete();
                    recordSummaryViewModel.getAudioPath().i(fileName);
                } else {
                    recordSummaryViewModel.getAudioPath().i("");
                }
                if (recordSummaryViewModel.converting == null) {
                    recordSummaryViewModel.converting = new androidx.lifecycle.c0_2(Boolean.FALSE);
                }
                recordSummaryViewModel.converting.i(Boolean.FALSE);
                break;
            }
        }
    }
}
