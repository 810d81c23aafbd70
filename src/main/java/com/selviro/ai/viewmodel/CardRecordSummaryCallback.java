/*
 * Receives the results of record loading, transcription, summary and mind map requests for a
 * ResultViewModel and writes them into that view model's fields and live data. The kind chosen at
 * construction picks which branch of onResult runs: 0 loads a stored record, 2 and 4 take summary
 * and mind map replies, 3 and 5 take their errors, and any other kind deletes a record's audio and
 * clears pending tasks. onRaasrData does not depend on kind. The summary and mind map branches act
 * only while the matching request on the owner is non-null, and they set it to null when done so
 * later replies are dropped.
 */
package com.selviro.ai.viewmodel;

import android.content.SharedPreferences;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.data.RAASRData;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.model.RaasrDataCallback;
import com.selviro.ai.model.ResultCallback2;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import constants.RecordModeConstants;
import config.AnalyticsConfig;
import helper.ViewModelProviderHelper;
import app.picture.AppContext;
import app.picture.FileUtils2;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CardRecordSummaryCallback implements ResultCallback, RaasrDataCallback, ResultCallback2 {
    public final int kind;
    public final ResultViewModel owner;

    public CardRecordSummaryCallback(final ResultViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRaasrData(final RAASRData raasrData) {
        // Each part becomes a RecordPartListItem tagged with the order id; a null part list yields
        // an empty list rather than skipping the update.
        final List<RecordPartListItem> list = new ArrayList<>();
        final List<RAASRData.RAASRPartData> partDataList = raasrData.getPartDataList();
        if (partDataList != null) {
            for (RAASRData.RAASRPartData o : partDataList) {
                list.add(new RecordPartListItem(raasrData.getOrderId(), o.getData(), o.getStartTime()));
            }
        }
        final ResultViewModel owner = this.owner;
        owner.getRecordsLiveData().i(list);
        owner.content = raasrData.getTextData();
        final long startTime = owner.startTime;
        // -1 means no record is tied to the view model, so nothing is looked up; otherwise
        // startTime is the id passed to queryRecordById, and SaveRecordCallback gets the new parts
        // and data.
        if (startTime != -1L) {
            final ExecutorService executor = RecordManager.executor;
            RecordManagerHolder.recordManager.queryRecordById(startTime, new SaveRecordCallback(owner, (ArrayList) list, raasrData));
        }
    }

    @Override
    public void onResult(final Object o) {
        final ResultViewModel owner = this.owner;
        switch (this.kind) {
            case 0: {
                final RecordInfoEntity recordInfoEntity = (RecordInfoEntity) o;
                // A null record only logs; none of the live data below is touched.
                if (recordInfoEntity == null) {
                    this.owner.getClass();
                    LogUtil.logDebug("CardRecordSummaryViewModel", "获取录音信息失败");
                    break;
                }
                if (owner.summaryLiveData == null) {
                    owner.summaryLiveData = new androidx.lifecycle.c0_2<String>();
                }
                owner.summaryLiveData.i(recordInfoEntity.title);
                final String j = recordInfoEntity.listData;
                // An empty listData string, a JSON null or an empty array all give an empty list,
                // so the records live data gets a list in every case.
                if (!StringUtils2.isEmpty(j)) {
                    final List list = (List) GsonHolder.gson.fromJson(j, new PartListTypeTokenC().getType());
                    if (list != null && !list.isEmpty()) {
                        owner.getRecordsLiveData().i((List<RecordPartListItem>) list);
                    } else {
                        owner.getRecordsLiveData().i(new ArrayList<RecordPartListItem>());
                    }
                } else {
                    owner.getRecordsLiveData().i(new ArrayList<RecordPartListItem>());
                }
                final String i2 = recordInfoEntity.filePath;
                LogUtil.logDebug("CardRecordSummaryViewModel", "filePath " + i2);
                audioPath:
                {
                    // a raw PCM recording is converted to AAC in the background before it is shown
                    if (!StringUtils2.isEmpty(i2) && i2.endsWith(".pcm")) {
                        final File file = new File(i2);
                        // errorLiveData is set to TRUE here and set back to FALSE by
                        // SaveRecordTask kind 1 once conversion ends, whatever its outcome.
                        if (file.exists() && file.length() > 0L) {
                            if (owner.errorLiveData == null) {
                                owner.errorLiveData = new androidx.lifecycle.c0_2<Boolean>(Boolean.FALSE);
                            }
                            owner.errorLiveData.i(Boolean.TRUE);
                            final StringBuilder sb = new StringBuilder();
                            sb.append(AppContext.context.getFilesDir());
                            sb.append(RecordModeConstants.recordDir);
                            // The target is filesDir + recordDir + the formatted record start time
                            // + ".aac", so the name depends only on the start time.
                            sb.append(TimeFormatUtils.format(recordInfoEntity.startTime));
                            sb.append(".aac");
                            final String string = sb.toString();
                            final File file2 = new File(string);
                            // Parent folders are created only when the target does not exist yet;
                            // an existing target is not checked further here.
                            if (!file2.exists()) {
                                file2.getParentFile().mkdirs();
                            }
                            // Conversion runs on a new thread, and this method does not wait for
                            // it before setting the fields below.
                            new Thread(new com.selviro.ai.viewmodel.SaveRecordTask(owner, i2, string, recordInfoEntity, file, 1)).start();
                            break audioPath;
                        }
                        // A .pcm path whose file is missing or empty publishes "" instead of the
                        // path.
                        owner.getSharedLiveData().i("");
                        break audioPath;
                    }
                    // Any path not ending in .pcm is published unchanged.
                    owner.getSharedLiveData().i(i2);
                }
                owner.content = recordInfoEntity.textData;
                owner.language = recordInfoEntity.lang;
                final String l = recordInfoEntity.summaryData;
                // A stored summary takes precedence over any pending task id, which is then not
                // read.
                if (!StringUtils2.isEmpty(l)) {
                    owner.summaryReady = true;
                    owner.getDetailLiveData().i(l);
                    owner.getStatusLiveData().i(TaskState.SUCCESS);
                } else {
                    // resume a summary task that was started earlier and is still pending
                    final AnalyticsConfig config = AnalyticsConfig.getInstance();
                    // Task ids are stored per record start time; for example, startTime 42 reads
                    // key "summary_task_id_42", and a missing or empty value leaves the status
                    // IDLE.
                    final String summaryTaskIdKey = "summary_task_id_" + owner.startTime;
                    final String stringValue = ((SharedPreferences) config.preferences).getString(summaryTaskIdKey, null);
                    final boolean e = StringUtils2.isEmpty(stringValue);
                    TaskState taskState = TaskState.IDLE;
                    if (!e) {
                        // The id is stored on the view model before polling starts.
                        owner.summaryTaskId = stringValue;
                        owner.getStatusLiveData().i(TaskState.PROCESSING);
                        owner.startSummaryPolling();
                    } else {
                        owner.getStatusLiveData().i(taskState);
                    }
                }
                final String m = recordInfoEntity.mindMapData;
                // Unlike the stored summary, the stored mind map text goes through normalize
                // before it is published; the pending-task lookup below uses keys prefixed
                // "mind_map_task_id_".
                if (!StringUtils2.isEmpty(m)) {
                    owner.mindMapReady = true;
                    owner.getLoadingLiveData().i(StringUtils2.normalize(m));
                    owner.getTaskStateLiveData().i(TaskState.SUCCESS);
                } else {
                    // resume a mind map task that was started earlier and is still pending
                    final AnalyticsConfig config2 = AnalyticsConfig.getInstance();
                    final String mindMapTaskIdKey = "mind_map_task_id_" + owner.startTime;
                    final String stringValue2 = ((SharedPreferences) config2.preferences).getString(mindMapTaskIdKey, null);
                    final boolean e2 = StringUtils2.isEmpty(stringValue2);
                    TaskState taskState2 = TaskState.IDLE;
                    if (!e2) {
                        owner.mindMapTaskId = stringValue2;
                        owner.getTaskStateLiveData().i(TaskState.PROCESSING);
                        owner.startMindMapPolling();
                    } else {
                        owner.getTaskStateLiveData().i(taskState2);
                    }
                }
                break;
            }
            case 5: {
                final ErrorMsg errorMsg = (ErrorMsg) o;
                // Without a pending mind map request the error is ignored; with one, the state
                // goes to FAILED, the request receives the message and is then dropped.
                if (owner.mindMapRequest != null) {
                    owner.mindMapRequesting = false;
                    owner.getTaskStateLiveData().i(TaskState.FAILED);
                    owner.mindMapRequest.onMindMapFailed(errorMsg.getMessage());
                    owner.mindMapRequest = null;
                    break;
                }
                break;
            }
            case 4: {
                final String text = ((LLMData) o).getText();
                ViewModelProviderHelper.logWithPrefix("LLM mindmap reply: ", text, "CardRecordSummaryViewModel");
                if (owner.mindMapRequest != null) {
                    owner.mindMapReady = true;
                    owner.mindMapRequesting = false;
                    // The normalized text is both published and saved through updateLabel, keyed
                    // by the record start time, before SUCCESS is set and the controller is told.
                    final String a = StringUtils2.normalize(text);
                    owner.getLoadingLiveData().i(a);
                    final java.util.concurrent.ExecutorService executor = RecordManager.executor;
                    RecordManagerHolder.recordManager.updateLabel(owner.startTime, a);
                    owner.getTaskStateLiveData().i(TaskState.SUCCESS);
                    owner.mindMapRequest.mindMapHost.controller.onMindMapReady();
                    owner.mindMapRequest = null;
                    break;
                }
                break;
            }
            case 3: {
                final ErrorMsg errorMsg2 = (ErrorMsg) o;
                // Same as kind 5, but for the summary request and the status live data.
                if (owner.summaryRequest != null) {
                    owner.summaryRequesting = false;
                    owner.getStatusLiveData().i(TaskState.FAILED);
                    owner.summaryRequest.onSummaryFailed(errorMsg2.getMessage());
                    owner.summaryRequest = null;
                    break;
                }
                break;
            }
            case 2: {
                final LLMData llmData = (LLMData) o;
                // Only state 2 is handled; replies with any other state fall through without
                // changes.
                if (llmData.getState() == 2) {
                    final String text2 = llmData.getText();
                    ViewModelProviderHelper.logWithPrefix("LLM summary reply: ", text2, "CardRecordSummaryViewModel");
                    if (owner.summaryRequest != null) {
                        owner.summaryReady = true;
                        owner.summaryRequesting = false;
                        final String a2 = StringUtils2.normalize(text2);
                        owner.getDetailLiveData().i(a2);
                        final java.util.concurrent.ExecutorService executor2 = RecordManager.executor;
                        // Saved with updateNote under the record start time before SUCCESS is
                        // published and the controller is notified.
                        RecordManagerHolder.recordManager.updateNote(owner.startTime, a2);
                        owner.getStatusLiveData().i(TaskState.SUCCESS);
                        owner.summaryRequest.summaryHost.controller.onSummaryReady();
                        // Cleared last, so a second reply arriving after this is ignored by the
                        // null check above.
                        owner.summaryRequest = null;
                        break;
                    }
                    break;
                }
                break;
            }
            default: {
                final ResultViewModel owner2 = this.owner;
                final java.util.concurrent.ExecutorService executor3 = RecordManager.executor;
                // Passes the record's recordId to queryRecordByTime, deletes the audio file at
                // filePath, then clears the pending summary and mind map tasks.
                RecordManagerHolder.recordManager.queryRecordByTime(((RecordInfoEntity) o).recordId, new com.google.gson.internal.b_2(18));
                FileUtils2.deleteFile(((RecordInfoEntity) o).filePath);
                owner2.clearSummaryTask();
                owner2.clearMindMapTask();
                break;
            }
        }
    }
}
