/*
 * Drives the results screen for a record. A recognizer model and two LLM models are chosen from
 * AppConfig and the license type, and each is wired to CardRecordSummaryCallback kinds 1 to 5. The
 * summary and mind-map tasks are polled on one single-thread scheduler: polling starts only when a
 * task id is set, and PollTaskRunnable stops it and clears the id after too many attempts. The
 * c0_2 holders are created lazily by their getters.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.model.AzureGptLlmModel;
import com.selviro.ai.model.IfApiLlmModel;
import com.selviro.ai.model.MediaModel;
import com.selviro.ai.model.RaasrModelImpl;
import com.selviro.ai.model.RaasrModelImpl2;
import com.selviro.ai.model.SpeechModel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.picture.StringUtils;
import app.callback2.CardRecordSummaryDialogListener;
import app.callback2.SummaryTemplateListener;
import config.AnalyticsConfig;

public class ResultViewModel extends ViewModel {
    public final MediaModel model2;
    public final SpeechModel primaryModel;
    public final SpeechModel secondaryModel;

    public String summaryTaskId;
    public String mindMapTaskId;
    public c0_2 statusLiveData;
    public c0_2 errorLiveData;
    public c0_2 taskStateLiveData;
    public c0_2 summaryLiveData;

    /**
     * Part of the AnalyticsConfig keys that clearSummaryTask and clearMindMapTask remove. While it
     * is still -1, those keys end in "_-1".
     */
    public long startTime = -1;
    // The record's language code (its lang): the language the summary is asked in.
    public String language;
    // The record text a summary is asked for.
    public String content;

    public SummaryTemplateListener summaryTemplateListener;

    /**
     * Reset to 0 by each start method; PollTaskRunnable checks and increments them on every run.
     */
    public int summaryPollCount = 0;
    public int mindMapPollCount = 0;
    public c0_2 sharedLiveData;
    /**
     * A single thread runs both polls, so a summary run and a mind-map run never overlap.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture summaryTask;
    public ScheduledFuture mindMapTask;

    /**
     * While true, a second start call returns early instead of scheduling a duplicate poll.
     */
    public boolean summaryPolling = false;
    public boolean mindMapPolling = false;
    public boolean flagW;
    public boolean flagX;
    public boolean flagK;
    public boolean flagL;
    public CardRecordSummaryDialogListener cardSummaryDialogListener;
    public c0_2 recordsLiveData;
    public c0_2 detailLiveData;
    public c0_2 mindMapLiveData;
    // State the helper callbacks (app/**) keep on this view model.
    public boolean mindMapReady;
    public boolean summaryRequesting;
    public boolean mindMapRequesting;
    /** The summary / mind-map requests waiting for the LLM's answer (CardRecordSummaryCallback kinds 4-7 end them). */
    public SummaryRequest summaryRequest;
    public SummaryRequest mindMapRequest;
    public boolean isSummarizing;
    /** The model the mind map is asked from (its replies arrive as CardRecordSummaryCallback kinds 4/5). */
    public final SpeechModel chatClient;
    public boolean summaryReady;
    public boolean limitReached;
    public boolean loading;
    public boolean mindMapDisabled;
    public boolean ready;
    public boolean useChatGpt;

    /**
     * getMindMapText and getMindmap both return the same holder as getLoadingLiveData, which is
     * mindMapLiveData.
     */
    public final c0_2 getMindMapText() {
        return getLoadingLiveData();
    }

    public final c0_2 getMindmap() {
        return getLoadingLiveData();
    }

    public final c0_2 getMindMapState() {
        return getTaskStateLiveData();
    }

    /** The summary text (summaryLiveData holds the title). */
    public final c0_2 getSummary() {
        return getDetailLiveData();
    }

    /** The mind-map query ends: polling stops, then the stored task id is dropped. */
    public final void stopQuery() {
        stopMindMapPolling();
    }

    public final void onQueryDone() {
        clearMindMapTask();
    }

    public ResultViewModel() {
        AppConfig config = AppConfigHolder.INSTANCE;
        // isOverseas alone picks the recognizer; the LLM choice below also needs the license type.
        if (config.isOverseas) {
            model2 = new RaasrModelImpl2();
        } else {
            model2 = new RaasrModelImpl();
        }
        model2.setRecognizerCallback(new CardRecordSummaryCallback(this, 1));

        boolean altBackend = config.useIflyApi;
        boolean premium = AuthManagerHolder.INSTANCE.licenseType == 1;
        // IfApiLlmModel is used only when useIflyApi is set and licenseType is 1; any other
        // combination uses AzureGptLlmModel for both models.
        if (altBackend && premium) {
            primaryModel = new IfApiLlmModel();
            secondaryModel = new IfApiLlmModel();
        } else {
            primaryModel = new AzureGptLlmModel();
            secondaryModel = new AzureGptLlmModel();
        }
        // chatClient is the same instance as secondaryModel, not a third model.
        chatClient = secondaryModel;

        // Each model's errors and results get their own callback kind, so the shared callback
        // class can tell the four streams apart.
        primaryModel.setErrorListener(new CardRecordSummaryCallback(this, 2));
        primaryModel.setResultListener(new CardRecordSummaryCallback(this, 3));
        secondaryModel.setErrorListener(new CardRecordSummaryCallback(this, 4));
        secondaryModel.setResultListener(new CardRecordSummaryCallback(this, 5));
    }

    public final c0_2 getSharedLiveData() {
        if (sharedLiveData == null) {
            sharedLiveData = new c0_2();
        }
        return sharedLiveData;
    }

    public final c0_2 getLoadingLiveData() {
        if (mindMapLiveData == null) {
            mindMapLiveData = new c0_2();
        }
        return mindMapLiveData;
    }

    public final c0_2 getTaskStateLiveData() {
        if (taskStateLiveData == null) {
            // Starts at IDLE, so it holds a state before any polling begins.
            taskStateLiveData = new c0_2<>(TaskState.IDLE);
        }
        return taskStateLiveData;
    }

    public final c0_2 getRecordsLiveData() {
        if (recordsLiveData == null) {
            recordsLiveData = new c0_2();
        }
        return recordsLiveData;
    }

    /**
     * Reduces a language code to one the summary accepts. Empty gives "cn", "fr-FR" gives "fr",
     * "de-DE" gives "en", and "zh-CN" gives "cn".
     */
    public final String getLanguage() {
        if (StringUtils.isEmpty(this.language)) {
            return "cn";
        }

        String[] parts = this.language.split("-");
        String tag = parts[0];
        String language = tag;

        // Any tag outside the seven listed falls back to "en", "zh" included for now.
        if (!"cn".equals(tag) && !"en".equals(tag) && !"ko".equals(tag) && !"ru".equals(tag) && !"es".equals(tag) && !"fr".equals(tag) && !"ja".equals(tag)) {
            language = "en";
        }

        // Checked after the fallback so that "zh" still maps to "cn" even though the line above
        // set "en".
        if ("zh".equals(tag)) {
            return "cn";
        }
        return language;
    }

    public final c0_2 getDetailLiveData() {
        if (detailLiveData == null) {
            detailLiveData = new c0_2();
        }
        return detailLiveData;
    }

    public final c0_2 getStatusLiveData() {
        if (statusLiveData == null) {
            statusLiveData = new c0_2(TaskState.IDLE);
        }
        return statusLiveData;
    }

    public final void startSummaryPolling() {
        // Does nothing while polling is already on or while no summary task id is stored.
        if (summaryPolling || StringUtils.isEmpty(summaryTaskId)) return;

        summaryPolling = true;
        summaryPollCount = 0;
        getStatusLiveData().i(TaskState.PROCESSING);

        PollTaskRunnable task = new PollTaskRunnable(this, 0);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The first run comes after 5 s. With fixed delay, each later run starts 10 s after the
        // previous one ends.
        summaryTask = scheduler.scheduleWithFixedDelay(task, 5000L, 10000L, unit);
    }

    public final void startMindMapPolling() {
        if (mindMapPolling || StringUtils.isEmpty(mindMapTaskId)) return;

        mindMapPolling = true;
        mindMapPollCount = 0;
        getTaskStateLiveData().i(TaskState.PROCESSING);

        PollTaskRunnable task = new PollTaskRunnable(this, 1);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        mindMapTask = scheduler.scheduleWithFixedDelay(task, 5000L, 10000L, unit);
    }

    public final void stopSummaryPolling() {
        summaryPolling = false;
        if (summaryTask != null) {
            // cancel(true) may interrupt a poll in progress, and PollTaskRunnable also calls this
            // from inside its own run.
            summaryTask.cancel(true);
            summaryTask = null;
        }
    }

    public final void stopMindMapPolling() {
        mindMapPolling = false;
        if (mindMapTask != null) {
            mindMapTask.cancel(true);
            mindMapTask = null;
        }
    }

    public final void clearSummaryTask() {
        // Removes the stored summary task id for this record's startTime, then drops the in-memory
        // id.
        AnalyticsConfig.getInstance().remove("summary_task_id_" + startTime);
        summaryTaskId = null;
    }

    public final void clearMindMapTask() {
        AnalyticsConfig.getInstance().remove("mind_map_task_id_" + startTime);
        mindMapTaskId = null;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        stopSummaryPolling();
        stopMindMapPolling();
        // Both schedules are cancelled before the executor is shut down, so no poll is left
        // queued.
        scheduler.shutdown();
        MediaModel model = this.model2;
        // Only model2 is cleaned here; primaryModel and secondaryModel get no onClean call.
        if (model != null) {
            model.onClean();
        }
    }
}
