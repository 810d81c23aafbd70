/*
 * Feeds a RecordDetailViewModel from record loads, LLM replies and deletes, with callbackType
 * picking the branch. Kind 0 loads a CallTransInfoEntity into the view model's holders and, for
 * summary or mind map text not yet stored, resumes polling if a task id was saved in preferences.
 * Kinds 1 and 3 take LLMData replies: they clean the text, publish it, store it through queryUsage
 * with an EntityFieldUpdater, and mark the task SUCCESS. Kinds 2 and 4 take ErrorMsg failures and
 * mark FAILED. Each reply or error acts only while the request field it checks is non-null, and
 * clears that field afterward. Any other kind deletes the record, its file and both task ids.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.b_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.manager.DatabaseTask;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.model.ResultCallback2;

import java.util.List;

import config.AnalyticsConfig;
import helper.ViewModelProviderHelper;
import app.picture.FileUtils2;
import app.picture.StringUtils2;
import app.audio.GsonHolder;
import app.audio.LogUtil;

public final class CallTransSummaryCallback implements ResultCallback, ResultCallback2 {
    // 0: record loaded, 1/2: summary reply/error, 3/4: mind map reply/error, other: record fetched for deletion
    public final int callbackType;
    public final RecordDetailViewModel viewModel;

    public CallTransSummaryCallback(RecordDetailViewModel recordDetailViewModel, int i) {
        this.callbackType = i;
        this.viewModel = recordDetailViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.callbackType;
        RecordDetailViewModel recordDetailViewModel = this.viewModel;
        String str;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Kind 4 pairs with kind 3, since both gate on summaryRequest and set the
                        // mind map status; an error after a reply finds the field null and changes
                        // nothing.
                        if (i == 4) {
                            ErrorMsg errorMsg = (ErrorMsg) obj;
                            if (recordDetailViewModel.summaryRequest != null) {
                                recordDetailViewModel.mindMapFinished = false;
                                recordDetailViewModel.getMindMapStatus().i(TaskState.FAILED);
                                // The field is cleared only after the message is passed on, so
                                // later replies or errors for this request are dropped.
                                recordDetailViewModel.summaryRequest.b(errorMsg.getMessage());
                                recordDetailViewModel.summaryRequest = null;
                                return;
                            }
                            return;
                        }
                        // Reaching here means the kind is outside 0 to 4. The row delete is only
                        // queued on the executor, while the file is deleted at once on this
                        // thread, so the file can be gone before the row.
                        CallTransInfoEntity deletedEntity = (CallTransInfoEntity) obj;
                        recordDetailViewModel.getClass();
                        RecordManager recordManager = RecordManagerHolder.INSTANCE;
                        RecordManager.executor.execute(new DatabaseTask(recordManager, deletedEntity.recordId, new b_2(15), 2));
                        FileUtils2.deleteFile(deletedEntity.filePath);
                        recordDetailViewModel.clearSummaryTaskId();
                        recordDetailViewModel.clearMindMapTaskId();
                        return;
                    } else {
                        String text = ((LLMData) obj).getText();
                        ViewModelProviderHelper.logConcat("LLM mindmap reply: ", text, "CallTransSummaryViewModel");
                        if (recordDetailViewModel.summaryRequest != null) {
                            recordDetailViewModel.summaryReady = true;
                            recordDetailViewModel.mindMapFinished = false;
                            // The text is cleaned once and that same string is both displayed and
                            // stored, so the two match.
                            String mindMapText = StringUtils2.cleanText(text);
                            recordDetailViewModel.getSummaryText().i(mindMapText);
                            RecordManager recordManager = RecordManagerHolder.INSTANCE;
                            // The cleaned text goes with kind 4 to an EntityFieldUpdater for this
                            // recordId; the summary branch uses kind 3 for its text.
                            recordManager.queryUsage(recordDetailViewModel.recordId, new EntityFieldUpdater(recordManager, mindMapText, 4));
                            recordDetailViewModel.getMindMapStatus().i(TaskState.SUCCESS);
                            recordDetailViewModel.summaryRequest.a.e.h();
                            recordDetailViewModel.summaryRequest = null;
                            return;
                        }
                        return;
                    }
                } else {
                    ErrorMsg errorMsg2 = (ErrorMsg) obj;
                    if (recordDetailViewModel.mindMapRequest != null) {
                        recordDetailViewModel.summaryFinished = false;
                        recordDetailViewModel.getSummaryStatus().i(TaskState.FAILED);
                        recordDetailViewModel.mindMapRequest.a(errorMsg2.getMessage());
                        recordDetailViewModel.mindMapRequest = null;
                        return;
                    }
                    return;
                }
            } else {
                LLMData lLMData = (LLMData) obj;
                // Only a state of 2 is acted on, so LLMData with any other state changes nothing.
                if (lLMData.getState() == 2) {
                    str = lLMData.getText();
                    ViewModelProviderHelper.logConcat("LLM summary reply: ", str, "CallTransSummaryViewModel");
                    // This branch gates on mindMapRequest, the same field kind 2 checks, so
                    // whichever comes first, a reply or an error, settles that request.
                    if (recordDetailViewModel.mindMapRequest != null) {
                        recordDetailViewModel.summaryFlag = true;
                        recordDetailViewModel.summaryFinished = false;
                        str = StringUtils2.cleanText(str);
                        // Summary text is published through getMindMapText, matching the load
                        // branch, which also puts stored summaryData there.
                        recordDetailViewModel.getMindMapText().i(str);
                        RecordManager recordManager = RecordManagerHolder.INSTANCE;
                        recordManager.queryUsage(recordDetailViewModel.recordId, new EntityFieldUpdater(recordManager, str, 3));
                        recordDetailViewModel.getSummaryStatus().i(TaskState.SUCCESS);
                        recordDetailViewModel.mindMapRequest.a.e.i();
                        recordDetailViewModel.mindMapRequest = null;
                        return;
                    }
                    return;
                }
                return;
            }
        }
        // For kind 0, each holder is created on first use before the loaded entity's values are
        // handed to it.
        CallTransInfoEntity callTransInfoEntity = (CallTransInfoEntity) obj;
        recordDetailViewModel.getClass();
        LogUtil.logDebug("CallTransSummaryViewModel", "fetchRecordInfo data = " + callTransInfoEntity);
        if (recordDetailViewModel.errorData == null) {
            recordDetailViewModel.errorData = new c0_2();
        }
        // The title goes to errorData; further down, filePath goes to progressData, textData to
        // audioPath and langOur to locale.
        recordDetailViewModel.errorData.i(callTransInfoEntity.title);
        String str2 = callTransInfoEntity.listData;
        if (!StringUtils2.isEmpty(str2)) {
            // listData is parsed as List<ChatListItem>. A null or empty parse leaves resultData
            // untouched, so whatever it held before stays.
            List list = (List) GsonHolder.gson.fromJson(str2, new ChatListTypeToken4().getType());
            if (!(list == null || list.isEmpty())) {
                if (recordDetailViewModel.resultData == null) {
                    recordDetailViewModel.resultData = new c0_2();
                }
                recordDetailViewModel.resultData.i(list);
            }
        }
        if (recordDetailViewModel.progressData == null) {
            recordDetailViewModel.progressData = new c0_2();
        }
        recordDetailViewModel.progressData.i(callTransInfoEntity.filePath);
        recordDetailViewModel.audioPath = callTransInfoEntity.textData;
        recordDetailViewModel.locale = callTransInfoEntity.langOur;
        // With no stored summary, a task id saved under summary_task_id_ plus the recordId (for
        // example summary_task_id_42 for record 42) sets PROCESSING and restarts polling; with no
        // saved id, the status is IDLE.
        str = callTransInfoEntity.summaryData;
        if (StringUtils2.isEmpty(str)) {
            AnalyticsConfig analyticsConfig = AnalyticsConfig.get();
            str2 = "summary_task_id_" + recordDetailViewModel.recordId;
            str2 = ((SharedPreferences) analyticsConfig.prefs).getString(str2, null);
            if (StringUtils2.isEmpty(str2)) {
                recordDetailViewModel.getSummaryStatus().i(TaskState.IDLE);
            } else {
                recordDetailViewModel.summaryTaskId = str2;
                recordDetailViewModel.getSummaryStatus().i(TaskState.PROCESSING);
                recordDetailViewModel.startSummaryPolling();
            }
        } else {
            // Stored summary text takes precedence, and in that case the saved task id is not read
            // at all.
            recordDetailViewModel.summaryFlag = true;
            recordDetailViewModel.getMindMapText().i(str);
            recordDetailViewModel.getSummaryStatus().i(TaskState.SUCCESS);
        }
        // The mind map follows the same rule with the mind_map_task_id_ key, but its stored text
        // is cleaned again before display, which stored summary text is not.
        str = callTransInfoEntity.mindMapData;
        if (StringUtils2.isEmpty(str)) {
            AnalyticsConfig analyticsConfig = AnalyticsConfig.get();
            str2 = "mind_map_task_id_" + recordDetailViewModel.recordId;
            str2 = ((SharedPreferences) analyticsConfig.prefs).getString(str2, null);
            if (StringUtils2.isEmpty(str2)) {
                recordDetailViewModel.getMindMapStatus().i(TaskState.IDLE);
            } else {
                recordDetailViewModel.mindMapTaskId = str2;
                recordDetailViewModel.getMindMapStatus().i(TaskState.PROCESSING);
                recordDetailViewModel.startMindMapPolling();
            }
        } else {
            recordDetailViewModel.summaryReady = true;
            recordDetailViewModel.getSummaryText().i(StringUtils2.cleanText(str));
            recordDetailViewModel.getMindMapStatus().i(TaskState.SUCCESS);
        }
    }
}
