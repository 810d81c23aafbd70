/*
 * Routes one result into RecordSummaryViewModel according to the handler's type. Type 0 fills the
 * view model from a loaded RecordInfoEntity and, where no summary or mind map is stored, resumes
 * polling for a task id kept in preferences. Types 1 and 3 take LLM results for the summary and
 * mind map, store them with the record and end the pending request. Types 2 and 4 mark the
 * matching task FAILED and show the error. Any other type deletes the record, its file and both
 * stored task ids. For types 1 to 4, a result arriving with no pending request is dropped.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import config.AnalyticsConfig;
import constants.RecordModeConstants;
import app.picture.AppContext;
import app.picture.FileUtils2;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;

public final class SummaryResultHandler implements com.selviro.ai.manager.ResultCallback, com.selviro.ai.model.ResultCallback2 {
   public final int type;
   public final RecordSummaryViewModel viewModel;

   public SummaryResultHandler(RecordSummaryViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void onResult(Object result) {
      RecordSummaryViewModel vm = this.viewModel;
      switch (this.type) {
      case 0: {
         RecordInfoEntity entity = (RecordInfoEntity) result;
         // A null entity only logs a failure; no LiveData is touched, so the statuses stay as they
         // were.
         if (entity == null) {
            LogUtil.logDebug("RecordSummaryViewModel", "获取录音信息失败");
         } else {
            if (vm.title == null) {
               vm.title = new c0_2();
            }

            vm.title.i(entity.title);
            String partListJson = entity.listData;
            // Parts are published only when listData is non-empty JSON that decodes to a non-empty
            // list; otherwise partListData keeps its earlier value.
            if (!StringUtils2.isEmpty(partListJson)) {
               Type listType = new RecordPartListType().getType();
               List parts = (List) GsonHolder.gson.fromJson(partListJson, listType);
               if (parts != null && !parts.isEmpty()) {
                  if (vm.partListData == null) {
                     vm.partListData = new c0_2();
                  }

                  vm.partListData.i(parts);
               }
            }

            String filePath = entity.filePath;
            // There are three cases. A .pcm file with content is converted in the background with
            // converting set to TRUE. A missing or empty .pcm publishes an empty audio path. Any
            // other path, even an empty one, is published as stored.
            if (!StringUtils2.isEmpty(filePath) && filePath.endsWith(".pcm")) {
               File pcmFile = new File(filePath);
               if (pcmFile.exists() && pcmFile.length() > 0L) {
                  if (vm.converting == null) {
                     vm.converting = new c0_2(Boolean.FALSE);
                  }

                  vm.converting.i(Boolean.TRUE);
                  // Raw PCM recordings are converted to AAC in the background
                  String aacPath = AppContext.context.getFilesDir() + RecordModeConstants.recordDir + TimeFormatUtils.formatTime(entity.addTime) + ".aac";
                  File aacFile = new File(aacPath);
                  if (!aacFile.exists()) {
                     aacFile.getParentFile().mkdirs();
                  }

                  // No audio path is published in this branch, and entity.filePath still holds the
                  // .pcm path when the task starts.
                  new Thread(new SaveRecordTask(vm, filePath, aacPath, entity, pcmFile, 2)).start();
               } else {
                  vm.getAudioPath().i("");
               }
            } else {
               vm.getAudioPath().i(filePath);
            }

            // locale keeps the full stored tag; getLocale later reduces it to a supported code.
            vm.summaryPrompt = entity.textData;
            vm.locale = entity.lang;
            String summary = entity.summaryData;
            // A stored summary wins: the task id is read only when summaryData is empty.
            if (!StringUtils2.isEmpty(summary)) {
               vm.summaryReady = true;
               vm.getSummaryText().i(summary);
               vm.getSummaryStatus().i(TaskState3.SUCCESS);
            } else {
               // Resume a summary task that was still running when the screen was left
               String taskId = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("summary_task_id_" + vm.recordId, null);
               if (!StringUtils2.isEmpty(taskId)) {
                  // The id is set before startSummaryPolling, which does nothing without one.
                  vm.summaryTaskId = taskId;
                  vm.getSummaryStatus().i(TaskState3.PROCESSING);
                  vm.startSummaryPolling();
               } else {
                  vm.getSummaryStatus().i(TaskState3.IDLE);
               }
            }

            String mindMap = entity.mindMapData;
            if (!StringUtils2.isEmpty(mindMap)) {
               vm.mindMapReady = true;
               // The stored mind map is normalized on load, while the stored summary is published
               // as it is.
               vm.getMindMapText().i(StringUtils2.normalize(mindMap));
               vm.getMindMapStatus().i(TaskState3.SUCCESS);
            } else {
               String taskId = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("mind_map_task_id_" + vm.recordId, null);
               if (!StringUtils2.isEmpty(taskId)) {
                  vm.mindMapTaskId = taskId;
                  vm.getMindMapStatus().i(TaskState3.PROCESSING);
                  vm.startMindMapPolling();
               } else {
                  vm.getMindMapStatus().i(TaskState3.IDLE);
               }
            }
         }
         return;
      }
      case 1: {
         LLMData data = (LLMData) result;
         // Only state 2 completes the summary; results in any other state, and any result when no
         // request is pending, change nothing.
         if (data.getState() == 2) {
            String text = data.getText();
            if (vm.summaryRequest != null) {
               vm.summaryReady = true;
               vm.summaryRequesting = false;
               String summary = StringUtils2.normalize(text);
               vm.getSummaryText().i(summary);
               ExecutorService executor = RecordManager.executor;
               // The normalized summary is written to the record with updateNote and published
               // before the status becomes SUCCESS.
               RecordManagerHolder.recordManager.updateNote(vm.recordId, summary);
               vm.getSummaryStatus().i(TaskState3.SUCCESS);
               vm.summaryRequest.activity.handler.onSummaryDone();
               // The request is cleared last, so later results for it are dropped by the null
               // check.
               vm.summaryRequest = null;
            }
         }
         return;
      }
      case 2: {
         ErrorMsg error = (ErrorMsg) result;
         if (vm.summaryRequest != null) {
            vm.summaryRequesting = false;
            vm.getSummaryStatus().i(TaskState3.FAILED);
            vm.summaryRequest.showMessage(error.getMessage());
            // Once the request is dropped, a later error for it is ignored.
            vm.summaryRequest = null;
         }
         return;
      }
      case 3: {
         // Unlike type 1, every mind-map result ends the request, whatever its state.
         String text = ((LLMData) result).getText();
         if (vm.mindMapRequest != null) {
            vm.mindMapReady = true;
            vm.mindMapRequesting = false;
            String mindMap = StringUtils2.normalize(text);
            vm.getMindMapText().i(mindMap);
            ExecutorService executor = RecordManager.executor;
            // The mind map is stored with updateLabel under vm.recordId.
            RecordManagerHolder.recordManager.updateLabel(vm.recordId, mindMap);
            vm.getMindMapStatus().i(TaskState3.SUCCESS);
            vm.mindMapRequest.activity.handler.onMindMapDone();
            vm.mindMapRequest = null;
         }
         return;
      }
      case 4: {
         ErrorMsg error = (ErrorMsg) result;
         if (vm.mindMapRequest != null) {
            vm.mindMapRequesting = false;
            vm.getMindMapStatus().i(TaskState3.FAILED);
            vm.mindMapRequest.showMessage(error.getMessage());
            vm.mindMapRequest = null;
         }
         return;
      }
      default: {
         RecordInfoEntity entity = (RecordInfoEntity) result;
         ExecutorService executor = RecordManager.executor;
         // Deletes the database row and the file at its stored path, then both task ids keyed by
         // vm.recordId, which is the view model's id rather than the entity's.
         RecordManagerHolder.recordManager.deleteRecord(entity.recordId, new com.google.gson.internal.b_2(20));
         FileUtils2.deleteFile(entity.filePath);
         vm.clearSummaryTaskId();
         vm.clearMindMapTaskId();
         return;
      }
      }
   }
}
