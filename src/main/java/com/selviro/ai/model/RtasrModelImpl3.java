/*
 * Streams 16 kHz raw PCM audio to a real-time transcription WebSocket service and hands results to
 * the registered listener. startRecognition resets the per-session state and queues the connection
 * work on a single-thread executor. onAudioData holds audio in pendingAudio until connected
 * becomes true, then cuts it into 1280-byte frames: the first goes out through sendFirstFrame with
 * the session parameters, and the rest go through sendRawAudio at least 40 ms apart.
 * startHeartbeat runs a task every second on its own scheduler, and requestStop, restart and
 * onClean stop or rebuild that scheduler, the executor, the recorder service binding and audio
 * focus.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.picture.AppContext;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import app.audio.AudioFocusHelper;
import app.audio.GsonHolder;
import app.audio.LogUtil;

/**
 * 实时语音转写类
 */
public final class RtasrModelImpl3 implements RtasrModel {

    public String resultText;
    public String taskId;
    public boolean speakerDiarization;
    public final Context context = AppContext.context;
    /**
     * Default location for the recorded PCM in the app cache directory; setPcmPath replaces it.
     */
    public String tempPcmPath = AppContext.context.getCacheDir() + File.separator + "temp_record_audio.pcm";
    public final ExecutorService executor;
    public FileOutputStream pcmOutputStream;
    public ResultCallback completeListener;
    public ResultCallback resultListener;
    public ResultCallback startListener;
    public ResultCallback errorListener;
    public final OkHttpClient httpClient = new OkHttpClient();
    public WebSocket webSocket;
    /**
     * Volatile so that writes made on one thread are seen by tasks running on the executor and
     * scheduler threads.
     */
    public volatile boolean running;
    public volatile boolean stopped;
    public String callerView;
    public boolean useCache;
    public String languageName;
    public String accentName;
    public RTASRData lastData;
    // Session and paragraph ids of the current result, as ModelSocketListener keeps them.
    public String sid;
    public String pid;
    /** Translates final sentences when translation is on (as RtasrModelImplMs does). */
    public final AzureTranslationModel translator = new AzureTranslationModel();
    public ScheduledExecutorService scheduler;
    /**
     * Bytes not yet sent: the whole buffer while disconnected, or otherwise a tail shorter than
     * one 1280-byte frame; it is cleared on start and after the last frame.
     */
    public byte[] pendingAudio;
    public long elapsedTime;
    public long lastResumeTime;
    public long initialOffset;
    public boolean serviceBound = false;
    /**
     * Wall-clock time of the last sendRawAudio; 0 means the first send never waits.
     */
    public long lastSendTime = 0;
    /**
     * Once true, frames go out without the common and business header.
     */
    public volatile boolean firstFrameSent = false;
    public volatile boolean connected = false;

    public AudioRecordService recordService;
    /**
     * Passed to unbindService in onClean; serviceBound tracks whether it is currently bound.
     */
    public final androidx.room.v serviceConnection = new androidx.room.v(12, this);

    // 语言映射表
    public static final HashMap languageCodeMap;

    static {
        languageCodeMap = new HashMap();
        // 中文变体 -> cn
        languageCodeMap.put("zh-CN", "cn");
        languageCodeMap.put("wuu-CN", "cn");
        languageCodeMap.put("zh-CN-shandong", "cn");
        languageCodeMap.put("zh-CN-sichuan", "cn");
        
        // 繁体中文 -> zh-TW
        languageCodeMap.put("zh-TW", "zh-TW");
        languageCodeMap.put("zh-HK", "zh-TW");
        
        // 粤语 -> cn_cantonese
        languageCodeMap.put("yue-HK", "cn_cantonese");
        languageCodeMap.put("yue-CN", "cn_cantonese");
        
        // 哈萨克语 -> kka
        languageCodeMap.put("kk-KZ", "kka");
    }

    /**
     * A single worker thread, so the tasks queued by startRecognition and stopRecognition run one
     * at a time in submission order.
     */
    public RtasrModelImpl3() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    /** The name ModelSocketListener uses for mapLanguage. */
    public static String toLanguageCode(String languageCode) {
        return mapLanguage(languageCode);
    }

    /**
     * Returns null for a null or empty code, the table value when the exact code is listed, and
     * otherwise the first hyphen-separated part: "zh-HK" gives "zh-TW", "fr-FR" gives "fr", and
     * "en" gives "en".
     */
    public static String mapLanguage(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        
        // 首先尝试直接映射
        String mapped = (String) languageCodeMap.get(languageCode);
        if (mapped != null) {
            LogUtil.logDebug("RTASRModelImplIfApi", "language code: " + languageCode + " -> " + mapped);
            return mapped;
        }
        
        // 对于其他语言，提取主要部分
        String[] parts = languageCode.split("-");
        mapped = parts[0];
        
        LogUtil.logDebug("RTASRModelImplIfApi", "language code: " + languageCode + " -> " + mapped);
        return mapped;
    }

    /**
     * Builds a signed WebSocket URL by taking an HMAC-SHA256 of the host, date and request line
     * with apiSecret. It wraps that signature in an authorization string, Base64-encodes the
     * string, and adds it to the query together with the date and host.
     */
    public static String buildAuthUrl(String apiKey, String apiSecret) throws Exception {
        final String baseUrl = "wss://ist-api-sg.xf-yun.com/v2/ist";
        // java.net.URL has no handler for the wss scheme, so the https form is parsed just to read
        // the host and path.
        URL url = new URL(baseUrl.replace("wss://", "https://"));
        // Uses a US locale so day and month names stay English on any device locale, and GMT for
        // the time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = dateFormat.format(Calendar.getInstance().getTime());

        // These three lines must stay in the order named in the headers field of the authorization
        // string, or the signature will not match.
        String signatureBase = "host: " + url.getHost() + "\n" +
                "date: " + date + "\n" +
                "GET " + url.getPath() + " HTTP/1.1";

        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec sk = new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        mac.init(sk);
        String signature = Base64.encodeToString(mac.doFinal(signatureBase.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        String authorizationOrigin = "api_key=\"" + apiKey + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"" + signature + "\"";
        String authorization = Base64.encodeToString(authorizationOrigin.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // HttpUrl.parse accepts only http and https and returns null otherwise, hence the same
        // scheme swap and the null check.
        HttpUrl urlObj = HttpUrl.parse(baseUrl.replace("wss://", "https://"));
        if (urlObj == null) {
            throw new Exception("Invalid base URL");
        }
        HttpUrl.Builder urlBuilder = urlObj.newBuilder();
        // addQueryParameter percent-encodes the Base64 value and the spaces and commas in the
        // date.
        urlBuilder.addQueryParameter("authorization", authorization);
        urlBuilder.addQueryParameter("date", date);
        urlBuilder.addQueryParameter("host", url.getHost());
        HttpUrl authenticatedUrl = urlBuilder.build();

        return authenticatedUrl.toString().replace("https://", "wss://");
    }

    /**
     * Joins every "w" found in ws[].cw[] in order and skips entries missing a key; for example, ws
     * [{cw:[{w:"he"}]},{cw:[{w:"llo"}]}] gives "hello", and with no "ws" it returns "".
     */
    public static String parseResultText(JsonObject data) {
        StringBuilder result = new StringBuilder();
        if (data.has("ws")) {
            java.util.List wsArray = data.getAsJsonArray("ws").asList();
            for (Object word : wsArray) {
                JsonObject wordObj = ((JsonElement) word).getAsJsonObject();
                if (wordObj.has("cw")) {
                    java.util.List cwArray = wordObj.getAsJsonArray("cw").asList();
                    for (Object cw : cwArray) {
                        JsonObject cwObj = ((JsonElement) cw).getAsJsonObject();
                        if (cwObj.has("w")) {
                            result.append(cwObj.get("w").getAsString());
                        }
                    }
                }
            }
        }
        return result.toString();
    }

    @Override
    public void stopRecognition() {
        // After onClean shuts the executor down, execute would throw RejectedExecutionException,
        // so later stop calls are ignored instead.
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(new RtasrTask(this, 0));
    }

    @Override
    public boolean isRecording() {
        // Reports false until the recorder service is bound.
        if (!serviceBound) {
            return false;
        }
        AudioRecordService recordService = this.recordService;
        return recordService != null && recordService.isRecording();
    }

    @Override
    public void requestStop() {
        // Stops only the scheduler; running and the socket stay as they are, so restart() can
        // resume the heartbeat.
        stopped = true;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    @Override
    public void release() {
        speakerDiarization = true;
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public long getDuration() {
        return elapsedTime;
    }

    @Override
    public synchronized void startRecognition(String caller, String languageCode, boolean useCache, String languageName) {
        if (running) {
            return;
        }

        AudioFocusHelper.playNotificationSound(context);

        // Parameters are stored crosswise (languageCode into languageName, languageName into
        // accentName), and restart passes them back in the same positions, so the round trip keeps
        // them intact; languageName is what sendFirstFrame sends as language_name.
        this.languageName = languageCode;
        this.accentName = languageName;
        this.useCache = useCache;
        this.callerView = caller;
        this.running = true;
        this.stopped = false;
        // Resets per-session state so leftover audio and the previous header state do not carry
        // over; firstFrameSent set to false makes the new connection start with a header frame.
        pendingAudio = null;
        lastSendTime = 0;
        firstFrameSent = false;
        connected = false;
        lastData = null;
        taskId = null;

        // Elapsed time is reset to zero only when there is no initial offset.
        if (initialOffset == 0L) {
            elapsedTime = initialOffset;
        }
        
        LogUtil.logDebug("RTASRModelImplIfApi", "startRTASR " + caller + " " + this.languageName + " " + this.accentName);
        
        // The connection work runs on the executor thread, not on the caller's thread.
        executor.execute(new RtasrTask(this, 3));
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setResultListener(ResultCallback resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void setPcmPath(String pcmPath) {
        tempPcmPath = pcmPath;
    }

    @Override
    public void setPartialListener(ResultCallback partialListener) {
        startListener = partialListener;
    }

    @Override
    public void setTranslationListener(ResultCallback translationListener) {
        errorListener = translationListener;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void startDefault(String languageCode) {
        startRecognition("RecordViewModel", languageCode, false, "");
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onClean() {
        // The stop task is queued before executor.shutdown(), and shutdown still runs tasks that
        // were already submitted.
        stopRecognition();
        
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        
        executor.shutdown();
        // With no listener left, notifyResult drops any later results.
        resultListener = null;
        
        AudioFocusHelper.abandonAudioFocus(context);

        // 解绑服务
        if (serviceBound) {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered, hence the serviceBound check.
            context.unbindService(serviceConnection);
            serviceBound = false;
        }

        // 停止服务
        Intent serviceIntent = new Intent(context, AudioRecordService.class);
        context.stopService(serviceIntent);
    }

    @Override
    public void setStateListener(ResultCallback completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void restart() {
        // If a session is still running (for example after requestStop), only the heartbeat
        // restarts; otherwise a full new session starts with the stored parameters.
        stopped = false;
        lastResumeTime = System.currentTimeMillis();
        if (running) {
            startHeartbeat();
        } else {
            startRecognition(callerView, languageName, useCache, accentName);
        }
    }

    /**
     * The field is cleared only after a successful close; on IOException the stream reference
     * stays and the error is logged.
     */
    public void closePcmOutputStream() {
        if (pcmOutputStream == null) {
            return;
        }

        try {
            pcmOutputStream.close();
            pcmOutputStream = null;
        } catch (IOException e) {
            LogUtil.logError("RTASRModelImplIfApi", "closePcmOutputStream error " + e.getMessage());
        }
    }

    public void notifyResult(RTASRData data) {
        if (resultListener != null) {
            LogUtil.logDebug("RTASRModelImplIfApi", "notifyRTASRData " + data);
            resultListener.onResult(data);
        }
    }

    /**
     * Holds the same monitor as startRecognition and sendRawAudio. length must not exceed
     * data.length, and audioStatus 2 marks the final chunk. Example: with 300 pending bytes and
     * length 2560, the 2860 combined bytes go out as two 1280-byte frames and 300 bytes are kept.
     */
    public synchronized void onAudioData(int length, int audioStatus, byte[] data) {
        // Audio that arrives with no socket, or while not running, is discarded rather than
        // buffered.
        if (webSocket == null || !running) {
            return;
        }

        // 合并待发送的数据
        byte[] combinedData;
        if (pendingAudio != null && pendingAudio.length > 0) {
            combinedData = new byte[pendingAudio.length + length];
            System.arraycopy(pendingAudio, 0, combinedData, 0, pendingAudio.length);
            System.arraycopy(data, 0, combinedData, pendingAudio.length, length);
        } else {
            combinedData = new byte[length];
            System.arraycopy(data, 0, combinedData, 0, length);
        }

        // 如果未连接，暂存数据
        if (!connected) {
            pendingAudio = combinedData;
            return;
        }

        // 处理最后一帧
        if (audioStatus == 2) { // 最后一帧
            // If no header frame has gone out yet, the header frame carries up to 1280 bytes and
            // the rest goes out as status 2; for example, 3000 bytes become 1280 in the header
            // frame and 1720 in the final one. When nothing remains, an empty status-2 frame still
            // ends the stream.
            if (!firstFrameSent) {
                // 发送首帧
                int controlFrameSize = 1280;
                int actualDataSize = Math.min(combinedData.length, controlFrameSize);
                sendFirstFrame(webSocket, combinedData, actualDataSize);
                
                // 发送剩余数据
                if (combinedData.length > actualDataSize) {
                    int remainingSize = combinedData.length - actualDataSize;
                    byte[] remainingData = new byte[remainingSize];
                    System.arraycopy(combinedData, actualDataSize, remainingData, 0, remainingSize);
                    sendRawAudio(remainingSize, audioStatus, remainingData);
                } else {
                    // 发送空的最后一帧
                    sendRawAudio(0, audioStatus, new byte[0]);
                }
            } else {
                // 发送最后一帧
                sendRawAudio(combinedData.length, audioStatus, combinedData);
            }
            pendingAudio = null;
            return;
        }

        int chunkSize = 1280; // 分片大小
        int pos = 0;
        int totalLength = combinedData.length;

        // 分片发送数据
        while (pos + chunkSize <= totalLength) {
            byte[] chunk = new byte[chunkSize];
            System.arraycopy(combinedData, pos, chunk, 0, chunkSize);
            
            // The first full frame carries the header, and every later frame goes out with status
            // 1.
            if (!firstFrameSent) {
                sendFirstFrame(webSocket, chunk, chunkSize);
            } else {
                sendRawAudio(chunkSize, 1, chunk);
            }
            pos += chunkSize;
        }

        // 保存剩余数据
        if (pos < totalLength) {
            pendingAudio = new byte[totalLength - pos];
            System.arraycopy(combinedData, pos, pendingAudio, 0, pendingAudio.length);
        } else {
            pendingAudio = null;
        }
    }

    /**
     * Runs under onAudioData's lock. Unlike sendRawAudio it does not check connected, wait or
     * update lastSendTime.
     */
    public void sendFirstFrame(WebSocket ws, byte[] data, int length) {
        if (ws == null) {
            return;
        }

        JsonObject jsonObject = new JsonObject();
        JsonObject commonObject = new JsonObject();
        commonObject.addProperty("app_id", Key.getIflyAppId(true));
        jsonObject.add("common", commonObject);

        JsonObject businessObject = new JsonObject();
        businessObject.addProperty("aue", "raw");
        businessObject.addProperty("language", "msft");
        businessObject.addProperty("domain", "ist_mul_msft");
        businessObject.addProperty("accent", "mandarin");
        businessObject.addProperty("language_name", languageName);
        businessObject.addProperty("dwa", "wpgs");
        businessObject.addProperty("eos", 3000000);
        businessObject.addProperty("rate", "16000");
        // Speaker diarization is requested only when speakerDiarization is true.
        if (speakerDiarization) {
            businessObject.addProperty("spkdia", 2);
        }
        jsonObject.add("business", businessObject);

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("status", 0); // 0表示第一帧
        // A length of 0 sends an empty audio string but still opens the stream with status 0.
        if (length > 0) {
            dataObject.addProperty("audio", Base64.encodeToString(data, 0, length, Base64.NO_WRAP));
        } else {
            dataObject.addProperty("audio", "");
        }
        jsonObject.add("data", dataObject);

        String jsonString = GsonHolder.gson.toJson(jsonObject);
        LogUtil.logDebug("RTASRModelImplIfApi", "sendFirstFrame: " + jsonString);
        ws.send(jsonString);
        // Set after sending so that every later frame omits the header.
        firstFrameSent = true;
    }

    /**
     * Drops the frame when disconnected. Any wait happens on the caller's thread while it holds
     * the lock, which also blocks onAudioData; for example, a send 15 ms after the previous one
     * sleeps 25 ms.
     */
    public synchronized void sendRawAudio(int length, int audioStatus, byte[] audioData) {
        if (webSocket == null || !connected) {
            return;
        }

        // 确保发送间隔不小于40ms
        long currentTime = System.currentTimeMillis();
        long timeSinceLastSend = currentTime - lastSendTime;
        if (timeSinceLastSend < 40) {
            try {
                // An interrupt ends the wait early and is swallowed, and the thread's interrupt
                // flag is left cleared.
                Thread.sleep(40 - timeSinceLastSend);
            } catch (InterruptedException e) {
                // 忽略中断异常
            }
        }
        // Taken after the sleep, so the 40 ms spacing is measured between actual sends.
        lastSendTime = System.currentTimeMillis();

        // 构建消息
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("status", audioStatus);
        // Only the first length bytes are encoded; a length of 0 yields an empty string.
        dataObject.addProperty("audio", Base64.encodeToString(audioData, 0, length, Base64.NO_WRAP));
        jsonObject.add("data", dataObject);

        String jsonString = GsonHolder.gson.toJson(jsonObject);

        // Only the final frame is logged.
        if (audioStatus == 2) {
            LogUtil.logDebug("RTASRModelImplIfApi", "sendRawAudio: " + jsonString);
        }

        // Checked again because connected may have changed during the sleep.
        if (webSocket != null && connected) {
            webSocket.send(jsonString);
        }
    }

    /**
     * Shuts down any previous scheduler first so that only one periodic task exists. The task runs
     * at once and then 1 s after each run finishes.
     */
    public void startHeartbeat() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleWithFixedDelay(new RtasrTask(this, 2), 0L, 1L, TimeUnit.SECONDS);
    }

    // The translation callbacks post results under this name.
    public final void postData(RTASRData data) {
        notifyResult(data);
    }
}
