/*
 * Holds a recording's summary screen state: title, part list, audio path, conversion flag, and the
 * LLM summary and mind map with their statuses. Two SpeechModel instances are built by the same
 * license and config rule, with results and errors routed to SummaryResultHandler types 1 to 4.
 * SummaryResultHandler type 0 fills the fields from the loaded record and resumes polling for
 * stored task ids. Polling runs TaskPollRunnable on one shared single-thread scheduler, and each
 * task id lives both in its field and in AnalyticsConfig under a key that includes recordId.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback2.RecordSummaryDialogCallback;
import app.callback2.RecordSummaryDialogListener;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.model.AzureGptLlmModel;
import com.selviro.ai.model.IfApiLlmModel;
import com.selviro.ai.model.SpeechModel;
import config.AnalyticsConfig;
import app.picture.StringUtils2;

public class RecordSummaryViewModel extends ViewModel {
   public c0_2 partListData;
   public String summaryTaskId;
   public String summaryPrompt;
   public boolean mindMapRequesting;
   public c0_2 summaryStatus;
   public c0_2 mindMapText;
   public ScheduledFuture mindMapPollFuture;
   public boolean mindMapReady;
   public RecordSummaryDialogCallback summaryRequest;
   public ScheduledFuture summaryPollFuture;
   /**
    * This stays -1 until a record is set; it keys the stored task ids, for example
    * summary_task_id_42 for record 42.
    */
   public long recordId = -1L;
   public final SpeechModel mindMapModel;
   public c0_2 summaryText;
   public int mindMapPollCount = 0;
   public String locale;
   public c0_2 converting;
   public boolean summaryReady;
   public boolean mindMapPolling = false;
   public c0_2 audioPath;
   public boolean summaryRequesting;
   public c0_2 title;
   public RecordSummaryDialogListener mindMapRequest;
   public final SpeechModel summaryModel;
   public int summaryPollCount = 0;
   public c0_2 mindMapStatus;
   /**
    * Both pollers share this scheduler, so their polls never run at the same time; it is shut down
    * in onCleared.
    */
   public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
   public boolean summaryPolling = false;
   public String mindMapTaskId;
   // Names the helper callbacks (app/**) use.
   public boolean loaded;
   public c0_2 translation;

   public final c0_2 getTranslation() {
      if (this.translation == null) {
         this.translation = new c0_2();
      }
      return this.translation;
   }

   /**
    * Returns the same LiveData as getAudioPath.
    */
   public final c0_2 getFilePath() {
      return getAudioPath();
   }

   public final c0_2 getMindMapData() {
      return getMindMapText();
   }

   /**
    * Returns the mind-map status, not the summary status.
    */
   public final c0_2 getStateData() {
      return getMindMapStatus();
   }

   /** The mind-map query ends: polling stops, then the stored task id is dropped. */
   public final void stopQuery() {
      // Stops only the mind-map poll; the task id stays until saveState clears it.
      stopMindMapPolling();
   }

   public final void saveState() {
      clearMindMapTaskId();
   }

   public RecordSummaryViewModel() {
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

      // The mind-map model is a second instance built by the same rule, so each model has its own
      // listeners.
      this.summaryModel = model;
      if (useIfApi && authorized) {
         model = new IfApiLlmModel();
      } else {
         model = new AzureGptLlmModel();
      }

      this.mindMapModel = model;
      // Types 1 and 2 take the summary model's results and errors, and types 3 and 4 take the mind
      // map's.
      this.summaryModel.setResultListener(new SummaryResultHandler(this, 1));
      this.summaryModel.setErrorListener(new SummaryResultHandler(this, 2));
      this.mindMapModel.setResultListener(new SummaryResultHandler(this, 3));
      this.mindMapModel.setErrorListener(new SummaryResultHandler(this, 4));
   }

   public final void clearMindMapTaskId() {
      AnalyticsConfig.getInstance().remove("mind_map_task_id_" + this.recordId);
      this.mindMapTaskId = null;
   }

   public final void clearSummaryTaskId() {
      AnalyticsConfig.getInstance().remove("summary_task_id_" + this.recordId);
      this.summaryTaskId = null;
   }

   public final c0_2 getAudioPath() {
      if (this.audioPath == null) {
         this.audioPath = new c0_2();
      }

      return this.audioPath;
   }

   public final c0_2 getMindMapText() {
      if (this.mindMapText == null) {
         this.mindMapText = new c0_2();
      }

      return this.mindMapText;
   }

   public final c0_2 getMindMapStatus() {
      if (this.mindMapStatus == null) {
         // Both statuses start at IDLE.
         this.mindMapStatus = new c0_2(TaskState3.IDLE);
      }

      return this.mindMapStatus;
   }

   // Reduces the stored locale to its language part and maps it to a supported code
   public final String getLocale() {
      if (StringUtils2.isEmpty(this.locale)) {
         return "cn";
      } else {
         // This call rewrites locale to its language part, so "ko-KR" is stored as "ko" and
         // returned as "ko"; a later call sees "ko" and gives the same result.
         this.locale = this.locale.split("-")[0];
         boolean isCn = "cn".equals(this.locale);
         String result = "cn";
         if (!isCn) {
            result = "en";
            if (!"en".equals(this.locale)) {
               // Any other language falls back to "en", so "de-DE" gives "en"; "zh" first gets
               // "en" here and then "cn" below.
               if (!"ko".equals(this.locale) && !"ru".equals(this.locale) && !"es".equals(this.locale) && !"fr".equals(this.locale)) {
                  if ("ja".equals(this.locale)) {
                     result = this.locale;
                  }
               } else {
                  result = this.locale;
               }
            } else {
               result = this.locale;
            }
         }

         if ("zh".equals(this.locale)) {
            result = "cn";
         }

         return result;
      }
   }

   public final c0_2 getSummaryText() {
      if (this.summaryText == null) {
         this.summaryText = new c0_2();
      }

      return this.summaryText;
   }

   public final c0_2 getSummaryStatus() {
      if (this.summaryStatus == null) {
         this.summaryStatus = new c0_2(TaskState3.IDLE);
      }

      return this.summaryStatus;
   }

   public final void startMindMapPolling() {
      if (!this.mindMapPolling) {
         // Polling needs a task id and no running mind-map poll; otherwise nothing is scheduled.
         if (!StringUtils2.isEmpty(this.mindMapTaskId)) {
            this.mindMapPolling = true;
            this.mindMapPollCount = 0;
            this.getMindMapStatus().i(TaskState3.PROCESSING);
            ScheduledExecutorService executor = this.scheduler;
            // With the count reset to 0, TaskPollRunnable sends up to 13 queries and fails the
            // task on its 14th run, about 135 s after this call.
            TaskPollRunnable task = new TaskPollRunnable(this, 1);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The first run comes after 5 s, then each later run comes 10 s after the previous run
            // ends.
            this.mindMapPollFuture = executor.scheduleWithFixedDelay(task, 5000L, 10000L, unit);
         }

      }
   }

   public final void startSummaryPolling() {
      if (!this.summaryPolling) {
         if (!StringUtils2.isEmpty(this.summaryTaskId)) {
            this.summaryPolling = true;
            this.summaryPollCount = 0;
            this.getSummaryStatus().i(TaskState3.PROCESSING);
            ScheduledExecutorService executor = this.scheduler;
            TaskPollRunnable task = new TaskPollRunnable(this, 0);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            this.summaryPollFuture = executor.scheduleWithFixedDelay(task, 5000L, 10000L, unit);
         }

      }
   }

   public final void stopMindMapPolling() {
      // Clearing the flag first lets startMindMapPolling schedule again; the task id is kept.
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
      // Both pollers are cancelled before the scheduler shuts down.
      this.stopSummaryPolling();
      this.stopMindMapPolling();
      this.scheduler.shutdown();
   }
}
