/*
 * Streams microphone audio to the Microsoft Speech SDK for live recognition and turns its results
 * into RTASRData for the result listener. startRecognition is synchronized and guarded by running;
 * it records the session settings and queues an RtasrMsStartTask on a single-thread executor. That
 * task builds either a SpeechRecognizer or, when speaker roles are on, a ConversationTranscriber
 * over a push stream, then starts a one-second timer and binds AudioRecordService. handleResult
 * gives interim results and the final result of one utterance the same pid, can add a speaker
 * role, and sends final text for translation when enabled. Static helpers map app language codes
 * to the SDK's locale codes.
 */
package com.selviro.ai.model;

import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranscriber;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranscriptionResult;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import app.picture.AppContext;
import app.picture.StringUtils2;
import tts.LanguageItem;
import app.audio.AudioFocusHelper;
import app.audio.LanguageUtil;
import util.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 基于微软语音SDK实现实时语音转文本（RealTime ASR）功能
 * <p>本类实现了RtasrModel接口，提供了使用微软语音SDK进行语音识别的功能。
 * 它支持开始和停止识别，并且能够处理识别结果。</p>
 */
public final class RtasrModelImplMs implements RtasrModel {
    /**
     * Captured from AppContext at construction and used to start, bind, unbind and stop the
     * recording service.
     */
    public final android.content.Context context;
    /**
     * Called only for final, non-empty results when translateEnabled is set.
     */
    public final AzureTranslationModel translator;
    /**
     * A single thread, so start and stop tasks run one at a time in the order they are queued.
     */
    public final ExecutorService executor;
    /**
     * Not final: startTimer replaces it on every call, and requestStop and onClean shut it down.
     */
    public ScheduledExecutorService scheduler;

    public AudioRecordService audioRecordService;
    /**
     * isRecording needs this to be true, and onClean unbinds only when it is true, then resets it.
     */
    public boolean serviceBound = false;

    /**
     * Receives every RTASRData passed to notifyResult. onClean clears it.
     */
    public ResultCallback resultListener;
    /**
     * Receives the ErrorMsg built by RtasrMsStartTask.fail when a start fails.
     */
    public ResultCallback errorListener;
    public ResultCallback durationListener;
    public ResultCallback stateListener;

    /**
     * Each start sets only one of these two, chosen by speakerRoleEnabled. On a failed start both
     * are closed and nulled.
     */
    public SpeechRecognizer recognizer;
    public ConversationTranscriber transcriber;
    public SpeechConfig speechConfig;
    /**
     * The push stream the recognizer reads from. It is created fresh by each start task.
     */
    public PushAudioInputStream audioStream;
    public AudioConfig audioConfig;

    public FileOutputStream pcmOutputStream;

    /**
     * Set by requestStop and cleared by startRecognition and restart. It is volatile because
     * isStopped may be called from other threads.
     */
    public volatile boolean stopped;
    /**
     * Set to true before the start task is queued, so a second startRecognition during startup
     * returns early. fail sets it back to false.
     */
    public volatile boolean running; // 标志识别是否正在运行
    public String sessionId;

    /**
     * A fresh random UUID for each start, copied into every RTASRData of that run.
     */
    public String sessionUuid; // 本次识别 UUID
    /**
     * Defaults to a file in the app cache directory. setPcmPath overrides it.
     */
    public String pcmFilePath;

    public String targetLanguage; // 目标语言
    public String sourceLanguage; // 源语言
    /**
     * Holds the most recent final (type 2) result. It is reset on each start.
     */
    public RTASRData lastData;

    /**
     * Shared by the interim results of one utterance until its final result clears it.
     */
    public String currentPid; // 临时存储 PID
    /**
     * Set when the recognizer has started and again on restart.
     */
    public long startTime; // 开始时间
    public long durationMs; // 持续时间

    public boolean translateEnabled; // 是否启用翻译功能
    public boolean speakerRoleEnabled; // 区分说话人功能
    public boolean transcribing;

    // 添加语言码映射
    public static final HashMap<String, String> LANGUAGE_MAP = new HashMap<>();

    static {
        // 初始化语言码映射
        LANGUAGE_MAP.put("zh-Hans", "zh-CN");
        LANGUAGE_MAP.put("zh-Hant", "zh-HK");
        LANGUAGE_MAP.put("cn", "zh-CN");  // 中文简写映射为zh-CN
    }

    /**
     * 将当前 app 内语言码映射为 Azure Speech 支持的识别语言码。
     *
     * @param appLanguage app 内存储的语言码，如 zh-Hans、zh-Hant、en、ja 等
     * @return Azure Speech 支持的识别语言码，若不支持则返回 null
     */
    @Nullable
    public static String toRecognizerLanguage(@Nullable String appLanguage) {
        if (TextUtils.isEmpty(appLanguage)) {
            return null;
        }
        // The code is lowercased first, so "ZH-Hans" becomes "zh-hans" and maps to "zh-CN".
        // Region-qualified codes other than "zh-cn", such as "en-GB", fall to the default and give
        // null.
        switch (appLanguage.toLowerCase()) {
            case "zh-hans":
            case "zh-cn":
            case "zh":
                return "zh-CN";
            case "zh-hant":
                return "zh-TW";
            case "yue":
                return "zh-HK";
            case "en":
                return "en-US";
            case "ja":
                return "ja-JP";
            case "ko":
                return "ko-KR";
            case "de":
                return "de-DE";
            case "fr":
                return "fr-FR";
            case "es":
                return "es-ES";
            case "it":
                return "it-IT";
            case "ru":
                return "ru-RU";
            case "ar":
                return "ar-SA";
            case "pt":
                return "pt-BR";
            case "th":
                return "th-TH";
            case "vi":
                return "vi-VN";
            case "id":
                return "id-ID";
            case "hi":
                return "hi-IN";
            default:
                // 其他语言不支持，返回 null
                return null;
        }
    }

    /**
     * 解析语言码，返回应该发送给 Azure 的 locale（如 zh-CN）。
     * 先映射已知简写，再依次在语言列表和语言副本中查找，最后直接按语言码映射。
     */
    @Nullable
    public static String resolveLanguage(@Nullable String language) {
        // Both null and "" return null before any lookup.
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String trimmed = language;

        // 映射已知的语言码
        String mappedLanguage = LANGUAGE_MAP.get(trimmed);
        // For example, "cn" is rewritten to "zh-CN" here, and every later lookup uses "zh-CN".
        if (mappedLanguage != null) {
            Logger2.log("RTASRModelImplMs", "Mapped language code: " + trimmed + " -> " + mappedLanguage);
            trimmed = mappedLanguage;
        }

        // 先尝试在语言列表中查找
        LanguageItem directMatch = LanguageUtil.findLanguage(trimmed, LanguageUtil.getAllLanguages());
        // A tag found in the full language list is returned as it is, without going through
        // toRecognizerLanguage.
        if (directMatch != null && directMatch.tag != null && !TextUtils.isEmpty(directMatch.tag.getTag())) {
            return directMatch.tag.getTag();
        }

        // 再通过语言副本查找对应的 tag，继而映射为微软可识别的 locale
        LanguageItem item = LanguageUtil.findLanguage(trimmed, LanguageUtil.getLanguageCopy());
        if (item != null && item.tag != null && !TextUtils.isEmpty(item.tag.getTag())) {
            // A tag from the copy list is mapped first, and a tag the mapping does not know falls
            // through to the last step.
            String mapped = toRecognizerLanguage(item.tag.getTag());
            if (mapped != null) {
                return mapped;
            }
        }

        // 最后尝试直接按当前传入的语言码做一次映射
        return toRecognizerLanguage(trimmed);
    }

    /**
     * The same instance is passed to bindService and unbindService, which Android needs in order
     * to match the unbind to the bind.
     */
    public final androidx.room.v serviceConnection = new androidx.room.v(14, this);

    /**
     * 构造函数
     * 初始化操作类并设置为单线程池执行
     */
    public RtasrModelImplMs() {
        // AppContext.context must already be set, because the cache directory is read from it a
        // few lines below.
        context = AppContext.context;
        this.translator = new AzureTranslationModel();
        this.executor = Executors.newSingleThreadExecutor();
        pcmFilePath = AppContext.context.getCacheDir() + File.separator
                + "temp_record_audio.pcm";
    }


    @Override
    public void setResultListener(ResultCallback listener) {
        this.resultListener = listener;
    }

    @Override
    public void setTranslationListener(ResultCallback listener) {
        this.durationListener = listener;
    }

    @Override
    public void setStateListener(@Nullable ResultCallback listener) {
        this.stateListener = listener;
    }

    @Override
    public void setPartialListener(@Nullable ResultCallback listener) {
        this.errorListener = listener;
    }

    @Override
    public void setPcmPath(String path) {
        pcmFilePath = path;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void setPaused(boolean paused) {

    }

    @Override
    public void startDefault(String language) {
        // Uses a fixed session id, turns translation off and passes an empty source language, so
        // the translation branch in handleResult never runs for these sessions.
        String sessionId = "RecordViewModel";
        startRecognition(sessionId, language, false, "");
    }


    @Override
    public synchronized void startRecognition(String sessionId, String targetLanguage,
                                              boolean translateEnabled, String sourceLanguage) {
        // Together with synchronized, this makes a repeated call a no-op while a run is active or
        // still starting.
        if (running) {
            Logger2.log("RTASRModelImplMs", "ASR is already running");
            return;
        }

        // The sound plays only when a start actually goes ahead.
        AudioFocusHelper.playNotificationSound(AppContext.context);

        this.sessionId = sessionId;
        this.targetLanguage = targetLanguage;
        this.sourceLanguage = sourceLanguage;
        this.translateEnabled = translateEnabled;
        this.sessionUuid = UUID.randomUUID().toString();
        this.currentPid = null;
        this.lastData = null;

        // 处理目标语言和源语言的映射
        if (this.targetLanguage.equals("zh-Hans")) {
            this.targetLanguage = "zh-CN";
        }
        if (this.sourceLanguage.equals("zh-Hans")) {
            this.sourceLanguage = "zh-CN";
        }

        // Set before the task is queued. The method returns before the recognizer is up, and start
        // failures are reported later through errorListener.
        running = true;
        stopped = false;

        // 提交识别任务
        executor.execute(new RtasrMsStartTask(this, targetLanguage));
    }

    @Override
    public void stopRecognition() {
        // After onClean has shut the executor down, this returns without queuing anything.
        if (executor == null || executor.isShutdown()) {
            return;
        }
        // Queued behind any pending start task, so it never runs before that start has finished.
        executor.execute(new RunnableTask(this, 0));
    }

    @Override
    public void requestStop() {
        // Only flags the stop and ends the timer. The recognizer and the recording service keep
        // going.
        stopped = true;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    @Override
    public void restart() {
        stopped = false;

        // When the timer path is taken, counting resumes from now. On the full start path, the
        // start task sets startTime again once the recognizer is up.
        startTime = System.currentTimeMillis();
        if (running) {
            startTimer();
        } else {
            // Reuses the settings of the previous session, so startRecognition's non-null rules
            // apply to them.
            startRecognition(sessionId, targetLanguage, translateEnabled, sourceLanguage);
        }
    }

    @Override
    public boolean isRecording() {
        return serviceBound && audioRecordService != null && audioRecordService.isRecording();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void release() {
        this.speakerRoleEnabled = true;
    }

    @Override
    public void onClean() {
        // shutdown still runs tasks that are already queued, so the stop task queued here executes
        // even though the executor is shut down just after.
        stopRecognition();

        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }

        resultListener = null;
        AudioFocusHelper.abandonAudioFocus(AppContext.context);

        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }

        // The service was both started and bound, so unbinding alone would leave it running.
        // stopService ends it.
        context.stopService(new Intent(context, AudioRecordService.class));
    }

    /**
     * 处理识别结果
     */
    public void handleResult(SpeechRecognitionResult result, int type) {
        String text = result.getText();
        // Empty results return before the pid logic, so they neither create nor clear a pid.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 获取或生成临时 PID
        if (currentPid == null) {
            // For example, interim "he", interim "hello" and final "hello." all get pid P. The
            // final result clears the field, so the next utterance gets a new pid.
            currentPid = UUID.randomUUID().toString();
        }
        String pid = currentPid;

        if (type == 2) {
            currentPid = null;
        }

        // Each result starts with an empty translation. Translated text arrives later through the
        // translation callback.
        RTASRData data = new RTASRData(sessionId, sessionUuid, type, targetLanguage, text, 0, sourceLanguage, "");

        // 区分说话人
        if (speakerRoleEnabled && result instanceof ConversationTranscriptionResult) {
            ConversationTranscriptionResult conversationResult = (ConversationTranscriptionResult) result;
            String speakerId = conversationResult.getSpeakerId();

            int roleIndex = 0;
            if (!TextUtils.isEmpty(speakerId)) {
                // 有 "-" 时取最后一个 "-" 之后的数字，否则直接解析整个 speakerId
                try {
                    // For example, "Guest-2" gives 2 and "3" gives 3. "Guest-" and "Unknown" make
                    // parseInt throw, so the role stays 0.
                    if (speakerId.contains("-")) {
                        int lastDashIndex = speakerId.lastIndexOf("-");
                        String numberStr = speakerId.substring(lastDashIndex + 1);
                        roleIndex = Integer.parseInt(numberStr);
                    } else {
                        roleIndex = Integer.parseInt(speakerId);
                    }
                } catch (Exception e) {
                    roleIndex = 0;
                    Logger2.log("RTASRModelImplMs", "parseSpeakerId error: " + e.getMessage());
                }
            }
            data.setRole(roleIndex);
        }

        // 设置 pid 到数据对象中
        data.setPid(pid);

        if (type == 2) {
            // Stored before listeners are notified, so it already holds this final result when
            // they run.
            lastData = data;
        }
        notifyResult(data);

        // Only final, non-empty text is translated, and it is sent under the pid captured above.
        if (translateEnabled && type == 2 && !StringUtils2.isEmpty(text)) {
            // 翻译最终识别结果
            translator.translateWithCallback(pid, targetLanguage, sourceLanguage, text,
                    new com.jieli.bluetooth.tool.callback.g_2(this, 17, data));
        }
    }

    public void startTimer() {
        // Shutting down the previous scheduler first keeps at most one timer running.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        scheduler = Executors.newScheduledThreadPool(1);
        // The first run is immediate, and each later run starts one second after the previous one
        // ends.
        scheduler.scheduleWithFixedDelay(new RunnableTask(this, 1),
                0, 1, TimeUnit.SECONDS);
    }


    public void notifyResult(RTASRData data) {
        // Null data is dropped before logging or notifying.
        if (data == null) {
            return;
        }

        Logger2.log("RTASRModelImplMs", "notifyRTASRData " + data);
        if (resultListener != null) {
            resultListener.onResult(data);
        }
    }

    public void closePcmStream() {
        if (pcmOutputStream == null) {
            return;
        }
        // The field is set to null only when close succeeds. After an IOException the stream stays
        // referenced.
        try {
            pcmOutputStream.close();
            pcmOutputStream = null;
            Logger2.log("RTASRModelImplMs", "closePcmOutputStream");
        } catch (IOException e) {
            Logger2.log("RTASRModelImplMs", "closePcmOutputStream error " + e.getMessage());
        }
    }

    // The translation callbacks post results under this name.
    public final void postData(RTASRData data) {
        notifyResult(data);
    }

    /**
     * RtasrModelImplMs's start task: builds the Azure recognizer on a push stream, or the conversation transcriber when
     * speaker roles are on, wires RtasrEventHandler to its events, starts it, then starts the timer and
     * the recording service that feeds the stream. Failures clear running and report an ErrorMsg to the
     * error listener, as the canceled events do.
     */
    static final class RtasrMsStartTask implements Runnable {
        private final RtasrModelImplMs owner;
        private final String language;

        RtasrMsStartTask(RtasrModelImplMs owner, String language) {
            this.owner = owner;
            this.language = language;
        }

        /**
         * Close errors are swallowed, so cleanup goes on through all four resources even when one
         * of them fails.
         */
        private static void closeQuietly(AutoCloseable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }

        /**
         * Clearing running lets a later startRecognition go ahead.
         */
        private void fail(int code, String message) {
            owner.running = false;
            ResultCallback callback = owner.errorListener;
            if (callback != null) {
                callback.onResult(new ErrorMsg("RTASRModelImplMs", code, message));
            }
        }

        @Override
        public void run() {
            RtasrModelImplMs m = owner;
            try {
                // An empty key fails with code -5 before any SDK object is created, so no cleanup
                // is needed.
                String key = Key.getAzureApiKey();
                if (TextUtils.isEmpty(key)) {
                    fail(-5, "Azure subscription key is empty");
                    return;
                }
                m.speechConfig = SpeechConfig.fromSubscription(key, Key.getAzureRegion());
                // When the language has no mapping, the config keeps the SDK's default recognition
                // language.
                String recognizerLanguage = RtasrModelImplMs.toRecognizerLanguage(language);
                if (!TextUtils.isEmpty(recognizerLanguage)) {
                    m.speechConfig.setSpeechRecognitionLanguage(recognizerLanguage);
                }
                m.audioStream = AudioInputStream.createPushStream();
                m.audioConfig = AudioConfig.fromStreamInput(m.audioStream);
                // The flag is read only here, so changing it affects the next start, not the
                // current run.
                if (m.speakerRoleEnabled) {
                    m.transcriber = new ConversationTranscriber(m.speechConfig, m.audioConfig);
                    // Each event gets its own RtasrEventHandler with a distinct code: 2 to 5 for
                    // the transcriber and 6, 7, 0 and 1 for the recognizer.
                    m.transcriber.transcribing.addEventListener(new RtasrEventHandler(m, 2));
                    m.transcriber.transcribed.addEventListener(new RtasrEventHandler(m, 3));
                    m.transcriber.canceled.addEventListener(new RtasrEventHandler(m, 4));
                    m.transcriber.sessionStopped.addEventListener(new RtasrEventHandler(m, 5));
                    // get() blocks the executor thread until the SDK has started, and a start
                    // failure is thrown into the catch below.
                    m.transcriber.startTranscribingAsync().get();
                } else {
                    m.recognizer = new SpeechRecognizer(m.speechConfig, m.audioConfig);
                    m.recognizer.recognizing.addEventListener(new RtasrEventHandler(m, 6));
                    m.recognizer.recognized.addEventListener(new RtasrEventHandler(m, 7));
                    m.recognizer.canceled.addEventListener(new RtasrEventHandler(m, 0));
                    m.recognizer.sessionStopped.addEventListener(new RtasrEventHandler(m, 1));
                    m.recognizer.startContinuousRecognitionAsync().get();
                }
                // The timer and the recording service start only after recognition is running.
                m.startTime = System.currentTimeMillis();
                m.startTimer();
                // The service records into the push stream once bound (RtasrModelImplMs's connection).
                Context context = m.context;
                Intent intent = new Intent(context, AudioRecordService.class);
                // Starting the service before binding keeps it alive past unbindService. That is
                // why onClean also calls stopService.
                context.startService(intent);
                context.bindService(intent, m.serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                // Partly built SDK objects are closed and nulled before fail reports code -1, so a
                // later start builds everything fresh.
                closeQuietly(m.recognizer);
                m.recognizer = null;
                closeQuietly(m.transcriber);
                m.transcriber = null;
                closeQuietly(m.audioConfig);
                m.audioConfig = null;
                closeQuietly(m.audioStream);
                m.audioStream = null;
                fail(-1, "start error: " + e.getMessage());
            }
        }
    }
}
