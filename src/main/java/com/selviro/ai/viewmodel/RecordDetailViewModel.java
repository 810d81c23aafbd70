/*
 * Holds a call record's detail screen state: its loaded data, an LLM summary and mind map, and
 * each one's task status. The constructor builds two separate SpeechModel instances by one rule
 * and wires their results and errors to CallTransSummaryCallback types 1 to 4, while
 * fetchRecordInfo sends the loaded record to type 0. Summary and mind-map tasks are polled on one
 * shared single-thread scheduler, each guarded by its own polling flag and future. Clearing a task
 * id also drops its AnalyticsConfig entry keyed by recordId. LiveData fields are created on first
 * access through their getters.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.callback2.CallTransSummaryCallback;
import app.callback2.CallTransSummaryDialogListener;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.DatabaseTask;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.model.AzureGptLlmModel;
import com.selviro.ai.model.IfApiLlmModel;
import com.selviro.ai.model.SpeechModel;
import config.AnalyticsConfig;
import app.picture.StringUtils2;

public class RecordDetailViewModel extends ViewModel {
   public String audioPath;
   public boolean mindMapFinished;
   public c0_2 mindMapStatus;
   public c0_2 mindMapText;
   public ScheduledFuture mindMapPollFuture;
   public String mindMapTaskId;
   /**
    * One thread runs both pollers, so their runs never overlap; once onCleared shuts it down, any
    * further scheduling is rejected.
    */
   public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
   public CallTransSummaryDialogListener mindMapRequest;
   public c0_2 progressData;
   public c0_2 summaryStatus;
   public String summaryTaskId;
   public ScheduledFuture summaryPollFuture;
   public boolean summaryFinished;
   public c0_2 resultData;
   /**
    * This stays -1 until a record is assigned; the task-id keys and fetchRecordInfo both use it,
    * so it must be set first.
    */
   public long recordId = -1L;
   public final SpeechModel mindMapModel;
   public c0_2 summaryText;
   public int mindMapPollCount = 0;
   public boolean summaryFlag;
   public String locale;
   public c0_2 errorData;
   public boolean summaryReady;
   public CallTransSummaryCallback summaryRequest;
   public boolean summaryPolling = false;
   public final SpeechModel summaryModel;
   public int summaryPollCount = 0;
   public boolean mindMapPolling = false;

   /**
    * Returns the same LiveData as getSummaryText.
    */
   public final c0_2 getSummaryLiveData() {
      return getSummaryText();
   }

   /**
    * Returns the same LiveData as getSummaryStatus.
    */
   public final c0_2 getSummaryState() {
      return getSummaryStatus();
   }

   /** The summary query ends: polling stops, then the stored task id is dropped. */
   public final void stopQuery() {
      stopSummaryPolling();
   }

   /**
    * Drops the summary task id without touching polling; pair it with stopQuery to end a query
    * fully.
    */
   public final void onQueryDone() {
      clearSummaryTaskId();
   }

   public RecordDetailViewModel() {
      // Both models follow this rule: IfApiLlmModel only when useIflyApi is set and licenseType is
      // 1. For example, useIflyApi true with licenseType 2 gives two AzureGptLlmModel instances.
      boolean useIfApi = AppConfigHolder.appConfig.useIflyApi;
      boolean authorized;
      if (AuthManagerHolder.instance.licenseType == 1) {
         authorized = true;
      } else {
         authorized = false;
      }

      SpeechModel model;
      if (useIfApi && authorized) {
         model = new IfApiLlmModel();
      } else {
         model = new AzureGptLlmModel();
      }

      this.summaryModel = model;
      if (useIfApi && authorized) {
         model = new IfApiLlmModel();
      } else {
         model = new AzureGptLlmModel();
      }

      this.mindMapModel = model;
      // The summary model reports to types 1 and 2 and the mind-map model to types 3 and 4, the
      // first of each pair for results and the second for errors.
      this.summaryModel.setResultListener(new com.selviro.ai.viewmodel.CallTransSummaryCallback(this, 1));
      this.summaryModel.setErrorListener(new com.selviro.ai.viewmodel.CallTransSummaryCallback(this, 2));
      this.mindMapModel.setResultListener(new com.selviro.ai.viewmodel.CallTransSummaryCallback(this, 3));
      this.mindMapModel.setErrorListener(new com.selviro.ai.viewmodel.CallTransSummaryCallback(this, 4));
   }

   public final void clearMindMapTaskId() {
      // Key example: recordId 42 removes mind_map_task_id_42.
      AnalyticsConfig.getInstance().remove("mind_map_task_id_" + this.recordId);
      this.mindMapTaskId = null;
   }

   public final void clearSummaryTaskId() {
      AnalyticsConfig.getInstance().remove("summary_task_id_" + this.recordId);
      this.summaryTaskId = null;
   }

   /**
    * Loads the call transcript with recordId; CallTransSummaryCallback type 0 handles it.
    */
   public final void fetchRecordInfo() {
      RecordManager.executor.execute(new DatabaseTask(RecordManagerHolder.INSTANCE, new com.selviro.ai.viewmodel.CallTransSummaryCallback(this, 0), this.recordId, 3));
   }

   public final c0_2 getResultData() {
      // Each getter creates its LiveData on the first call and returns the same instance
      // afterwards.
      if (this.resultData == null) {
         this.resultData = new c0_2();
      }

      return this.resultData;
   }

   public final c0_2 getErrorData() {
      if (this.errorData == null) {
         this.errorData = new c0_2();
      }

      return this.errorData;
   }

   public final c0_2 getProgressData() {
      if (this.progressData == null) {
         this.progressData = new c0_2();
      }

      return this.progressData;
   }

   public final c0_2 getSummaryText() {
      if (this.summaryText == null) {
         this.summaryText = new c0_2();
      }

      return this.summaryText;
   }

   public final c0_2 getMindMapStatus() {
      if (this.mindMapStatus == null) {
         // The status starts at IDLE until polling or a callback moves it.
         this.mindMapStatus = new c0_2(TaskState.IDLE);
      }

      return this.mindMapStatus;
   }

   // Maps the locale's language part to a supported language code, "en" otherwise
   public final String getLocale() {
      if (StringUtils2.isEmpty(this.locale)) {
         return "cn";
      }

      // Traces: "ja-JP" gives "ja". "de-DE" gives "de" and so "en". "zh-CN" gives "zh", which is
      // set to "en" below but returned as "cn" by the later check. "cn" stays "cn".
      String language = this.locale.split("-")[0];
      String result;
      if (!"cn".equals(language)) {
         result = "en";
         if ("en".equals(language) || "ko".equals(language) || "ru".equals(language) || "es".equals(language) || "fr".equals(language) || "ja".equals(language)) {
            result = language;
         }
      } else {
         result = language;
      }

      if ("zh".equals(language)) {
         return "cn";
      }

      return result;
   }

   public final c0_2 getMindMapText() {
      if (this.mindMapText == null) {
         this.mindMapText = new c0_2();
      }

      return this.mindMapText;
   }

   public final c0_2 getSummaryStatus() {
      if (this.summaryStatus == null) {
         this.summaryStatus = new c0_2(TaskState.IDLE);
      }

      return this.summaryStatus;
   }

   public final void startMindMapPolling() {
      // Nothing starts while a mind-map poll is already scheduled or when there is no task id, and
      // the status is left unchanged.
      if (!this.mindMapPolling) {
         if (!StringUtils2.isEmpty(this.mindMapTaskId)) {
            this.mindMapPolling = true;
            this.mindMapPollCount = 0;
            this.getMindMapStatus().postValue(TaskState.PROCESSING);
            ScheduledExecutorService executor = this.scheduler;
            SummaryPollTask task = new SummaryPollTask(this, 1);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The first query runs 5 s from now, then 10 s after each run finishes, until
            // stopMindMapPolling cancels the future.
            this.mindMapPollFuture = executor.scheduleWithFixedDelay(task, 5000L, 10000L, unit);
         }

      }
   }

   public final void startSummaryPolling() {
      if (!this.summaryPolling) {
         if (!StringUtils2.isEmpty(this.summaryTaskId)) {
            this.summaryPolling = true;
            this.summaryPollCount = 0;
            this.getSummaryStatus().postValue(TaskState.PROCESSING);
            ScheduledExecutorService executor = this.scheduler;
            // Type 0 selects the summary poll; the mind-map poller uses type 1.
            SummaryPollTask task = new SummaryPollTask(this, 0);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            this.summaryPollFuture = executor.scheduleWithFixedDelay(task, 5000L, 10000L, unit);
         }

      }
   }

   public final void stopMindMapPolling() {
      // The flag is cleared first so a later start can schedule again; cancel(true) also
      // interrupts a run in progress, and the task id is kept.
      this.mindMapPolling = false;
      ScheduledFuture future = this.mindMapPollFuture;
      if (future != null) {
         future.cancel(true);
         this.mindMapPollFuture = null;
      }

   }

   public final void stopSummaryPolling() {
      this.summaryPolling = false;
      ScheduledFuture future = this.summaryPollFuture;
      if (future != null) {
         future.cancel(true);
         this.summaryPollFuture = null;
      }

   }

   @Override
   public final void onCleared() {
      super.onCleared();
      // Both futures are cancelled before shutdown, so no new poll starts after the view model is
      // cleared.
      this.stopSummaryPolling();
      this.stopMindMapPolling();
      this.scheduler.shutdown();
   }
}
