/*
 * Runs a live voice chat call over a signed WebSocket endpoint. isAvailable plays a notification
 * sound, starts and binds AiCallRecordService and queues the socket open on a single-thread
 * executor. sendAudioFrame then streams throttled Base64 PCM frames as JSON, and playTts feeds
 * reply audio to a chunked player under audio focus. pause mutes recording, and clearHistory
 * unmutes it and reconnects if the socket is down. stop and onClean undo the start: they queue a
 * close task, release the player, unbind the service and report STOPPED. Errors reach
 * errorCallback as ErrorMsg, and loadHistory merges pending chat items into a preference-backed
 * cache.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Base64;

import app.audio.AudioChunkWriter;
import app.audio.AudioFocusHelper;
import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.callback2.AudioFocusListener;
import app.picture.AppContext;
import state.TaskState;
import config.AnalyticsConfig;
import app.translate.CountingTypeMapper;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.service.AiCallRecordService;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AiChatCallModelImplSpark implements ChatModelApi {

    /**
     * These are resolved once at class initialization from the isOverseas flag, so a later change
     * to that flag does not reach these keys.
     */
    public static final String appId = Key.getIflyAppId(AppConfigHolder.appConfig.isOverseas);
    public static final String apiKey = Key.getIflyApiKey(AppConfigHolder.appConfig.isOverseas);
    public static final String apiSecret = Key.getIflyApiSecret(AppConfigHolder.appConfig.isOverseas);

    /**
     * This is the minimum spacing, in milliseconds, that sendAudioFrame keeps between frames by
     * sleeping for the remainder.
     */
    private static final int FRAME_INTERVAL_MS = 40;

    public final Context context;
    public final String userId;

    /**
     * started lets isAvailable run only once until stop clears it; these flags are volatile so
     * that a write on one thread is seen by the executor thread.
     */
    public volatile boolean started = false;
    /**
     * While this is false, sendAudioFrame drops frames and clearHistory opens a new connection.
     */
    public volatile boolean connected = false;

    public okhttp3.WebSocket webSocket;
    public com.selviro.ai.viewmodel.LiveDataCallback errorCallback;
    public com.selviro.ai.viewmodel.StateCallback callStateListener;
    public com.selviro.ai.viewmodel.LiveDataCallback sessionCallback;
    public com.selviro.ai.viewmodel.StateCallback stateListener;
    public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    /**
     * Every socket open and close task runs on this one thread, so the tasks execute in the order
     * they were queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * This raw list is appended as it is to the cached chat list by loadHistory.
     */
    public final ArrayList pendingChatItems = new ArrayList();
    public AiCallRecordService recordService;
    public boolean serviceBound = false;

    /**
     * This is true between a successful player start in playTts and releasePlayer. It decides
     * whether playTts must request focus and start the player, and whether releasePlayer abandons
     * focus.
     */
    public boolean ttsPlaying = false;
    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;

    /**
     * This counts the frames sent. The first sent frame goes out with status 0 and later ones with
     * 1, unless the caller passes 2.
     */
    public int frameIndex = 0;
    /**
     * This holds the wall-clock time of the last send and drives the FRAME_INTERVAL_MS throttle;
     * the starting value 0 means the first frame never waits.
     */
    public long lastSendTime = 0;

    public String lastRecognizedText = "";

    public String lastPartialText = "";
    public String lastFinalText = "";
    public boolean stopRequested = false;
    public byte[] pendingAudio;

    /**
     * The player is created and started in the constructor; releasePlayer stops it and playTts
     * starts it again before writing.
     */
    public final AudioChunkWriter audioPlayer;

    public AiChatCallModelImplSpark() {
        this.context = AppContext.context;
        this.userId = AuthManagerHolder.instance.deviceId;

        this.audioPlayer = new AudioChunkWriter();
        this.audioPlayer.start();
        // A null context leaves audioManager null, which makes requestAudioFocus a no-op and skips
        // abandoning focus.
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public void setPrimaryListener(com.selviro.ai.viewmodel.LiveDataCallback callback) {
        this.errorCallback = callback;
    }

    @Override
    public void setPrimarySecondListener(com.selviro.ai.viewmodel.StateCallback listener) {
        this.callStateListener = listener;
    }

    @Override
    public void isAvailable() {
        // Repeated calls while a call is running return here, so the service is not started or
        // bound twice.
        if (started) return;
        started = true;

        AudioFocusHelper.playNotificationSound(context);

        Intent serviceIntent = new Intent(context, AiCallRecordService.class);
        // The service is started as well as bound, so it keeps running after unbind; stop only
        // pauses recording and unbinds.
        context.startService(serviceIntent);
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The call's socket opens at once (WsCloseRunnable 1); resume only reconnects a dropped one.
        executor.execute(new WsCloseRunnable(this, 1));
    }

    public void stop() {
        // The flag is cleared first so that a new isAvailable can start again. The close task runs
        // on the executor after any open task queued before it.
        started = false;
        // Once onClean has shut the executor down, no close task is queued.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(new WsCloseRunnable(this, 0));
        }
        releasePlayer();
        // Recording is paused while the binding is still held, and only then is the connection
        // dropped.
        if (serviceBound) {
            if (recordService != null) {
                recordService.pauseRecording();
            }
            context.unbindService(serviceConnection);
            serviceBound = false;
        }

        // STOPPED is reported last, after the close is queued, the player is released and the
        // service is unbound.
        StateInfo stateInfo = new StateInfo(TaskState.STOPPED);
        if (callStateListener != null) {
            callStateListener.handleResult(stateInfo);
        }
    }

    /**
     * Failures while signing or building the request are reported to errorCallback as ErrorMsg
     * code -1 instead of being thrown. webSocket is not replaced in that case.
     */
    public void connect() {
        try {
            String url = buildAuthUrl(apiKey, apiSecret);

            LogUtil.logDebug("AIChatCallModelImplSpark", "APP_ID: " + appId);
            LogUtil.logDebug("AIChatCallModelImplSpark", "Auth URL created");

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(url);
            okhttp3.Request request = requestBuilder.build();

            // sendAudioFrame writes to this new socket, and its events go to ModelSocketListener
            // with this model as owner.
            webSocket = httpClient.newWebSocket(request, new ModelSocketListener(1, this));

        } catch (Exception e) {
            ErrorMsg errorMsg = new ErrorMsg("AIChatCallModelImplSpark", -1, "Connect failed: " + e.getMessage());
            if (errorCallback != null) {
                errorCallback.onResult(errorMsg);
            }
        }
    }

    /**
     * Signs the handshake. An HMAC-SHA256 over the host, date and request line, keyed by
     * apiSecret, is wrapped in an authorization string that travels Base64-encoded in the query
     * string together with the date and host.
     */
    public static String buildAuthUrl(String apiKey, String apiSecret) throws MalformedURLException, InvalidKeyException, NoSuchAlgorithmException {
        // A system property can override the endpoint; otherwise the built-in address is used.
        String hostUrl = System.getProperty("shesheng.spark.ws", "wss://sparkos.xfyun.cn/v1/openapi/chat");
        // URL and HttpUrl only parse http and https schemes, so wss is swapped for https for
        // parsing and swapped back on return.
        String httpUrl = hostUrl.replace("wss://", "https://");

        URL url = new URL(httpUrl);
        String host = url.getHost();
        String path = url.getPath();

        // The date is in GMT, and Locale.US keeps day and month names in English on any device.
        // The same string is both signed and sent as the date parameter, so the two always match.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(Calendar.getInstance().getTime());

        // The three signed lines are joined by single newlines with none at the end. For the
        // default address the request line is GET /v1/openapi/chat HTTP/1.1.
        String signatureOrigin = "host: " + host + "\n" +
                "date: " + date + "\n" +
                "GET " + path + " HTTP/1.1";

        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec spec = new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        mac.init(spec);
        byte[] hexDigits = mac.doFinal(signatureOrigin.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(hexDigits, Base64.NO_WRAP);

        // The headers value names the signed lines in the same order they appear in
        // signatureOrigin.
        String authorization = CountingTypeMapper.join("api_key=\"", apiKey,
                "\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"", signature, "\"");

        String encodedAuth = Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.parse(httpUrl).newBuilder();
        // addQueryParameter encodes each value for use in a query string, so the Base64 text and
        // the spaces in the date are carried intact.
        builder.addQueryParameter("authorization", encodedAuth);
        builder.addQueryParameter("date", date);
        builder.addQueryParameter("host", host);

        return builder.build().toString().replace("https://", "wss://");
    }

    @Override
    public void pause() {
        // Mutes recording without closing the socket; clearHistory undoes this.
        if (recordService != null) {
            recordService.muteRecording();
        }
    }

    public void playTts(byte[] audioData) {
        // Null or empty audio is ignored, and neither the player nor focus is touched.
        if (audioData == null || audioData.length == 0) return;

        try {
            // Focus is requested and the player started only on the first data after a release. If
            // the start fails, ttsPlaying stays false and the next call tries again.
            if (!ttsPlaying) {
                requestAudioFocus();

                if (!audioPlayer.start()) {
                    LogUtil.logError("AIChatCallModelImplSpark", "Failed to start TTS AudioPlayer");
                    return;
                }
                ttsPlaying = true;
                LogUtil.logDebug("AIChatCallModelImplSpark", "TTS AudioPlayer started");
            }

            // Writes the data in chunks of the player's buffer size; the last chunk takes the rest.
            int length = audioData.length;
            int chunkSize = Math.min(audioPlayer.bufferSize, length);
            // For example, a bufferSize of 1024 and 2500 bytes give chunkSize 1024, three chunks
            // and a last chunk of 2500 - 2048 = 452 bytes. 2048 bytes give two full chunks, and
            // with a bufferSize of 4096 all 2500 bytes go in one write.
            int chunkCount;
            if (chunkSize != 0) {
                if (length % chunkSize == 0) {
                    chunkCount = length / chunkSize;
                } else {
                    chunkCount = 1 + length / chunkSize;
                }
            } else {
                // chunkSize can be 0 here only when bufferSize is 0, because empty data returned
                // earlier; in that case nothing is written.
                chunkCount = 0;
            }
            int lastIndex = chunkCount - 1;
            int lastSize = length - chunkSize * lastIndex;
            for (int i = 0; i < chunkCount; i++) {
                if (i == lastIndex) {
                    audioPlayer.write(i * chunkSize, lastSize, audioData);
                } else {
                    audioPlayer.write(i * chunkSize, chunkSize, audioData);
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, and the player and focus keep the state they had at that
            // point.
            com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error playing TTS audio: "),
                    "AIChatCallModelImplSpark");
        }
    }

    /**
     * Always stops the player; focus is abandoned only while ttsPlaying is set. playTts starts the
     * player again.
     */
    public void releasePlayer() {
        if (!ttsPlaying && audioPlayer != null) {
            audioPlayer.stop();
        }
        if (ttsPlaying) {
            ttsPlaying = false;

            if (audioPlayer != null) {
                audioPlayer.stop();
                LogUtil.logDebug("AIChatCallModelImplSpark", "TTS AudioPlayer stopped");
            }

            if (audioManager != null && audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
                // The field is cleared so that a released request is not abandoned twice;
                // requestAudioFocus builds a new one.
                audioFocusRequest = null;
            }
        }
    }

    @Override
    public void attachSecondListener(com.selviro.ai.viewmodel.StateCallback listener) {
        this.stateListener = listener;
    }

    @Override
    public void clearHistory() {
        if (recordService != null) {
            recordService.unMuteRecording();
        }
        if (!connected) {
            connect();
        }
    }

    @Override
    public void attachListener(com.selviro.ai.viewmodel.LiveDataCallback listener) {
        this.sessionCallback = listener;
    }

    // Appends the pending chat items to the cached chat list and stores the list again.
    @Override
    public void loadHistory() {
        List<AIChatListItem> list;
        // A missing or empty cache starts a new list; otherwise the JSON is read as a list of
        // AIChatListItem through the type token.
        String json = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("ai_chat_cache", "");
        if (TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
        } else {
            Type type = new AIChatListTypeToken5().getType();
            list = (List<AIChatListItem>) GsonHolder.gson.fromJson(json, type);
        }
        // pendingChatItems is not cleared here, so each call appends its items again.
        list.addAll(pendingChatItems);
        AnalyticsConfig.getInstance().putString("ai_chat_cache", GsonHolder.gson.toJson(list));
    }

    @Override
    public void onClean() {
        // stop runs before shutdown so that its close task is queued in time. shutdown still lets
        // queued tasks finish but rejects new ones.
        stop();
        executor.shutdown();
    }

    public final androidx.room.v serviceConnection = new androidx.room.v(4, this);

    public void requestAudioFocus() {
        if (audioManager == null) return;
        // The request is stored in the field so that releasePlayer can abandon this exact request;
        // focus changes go to the listener with this model as owner.
        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(new AudioFocusListener(2, this))
                .build();
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public void sendAudioFrame(int length, int status, byte[] audioData) {
        // Frames are dropped, not queued, when there is no socket or it is not connected.
        if (webSocket == null || !connected) return;

        // Keeps at least FRAME_INTERVAL_MS between two frames.
        long now = System.currentTimeMillis();
        long elapsed = now - lastSendTime;
        if (elapsed < FRAME_INTERVAL_MS) {
            try {
                // For example, a last send at 1000 ms and a current time of 1015 ms give elapsed
                // 15, so the calling thread sleeps 25 ms. An interrupt ends the sleep early and
                // the frame is still sent.
                Thread.sleep(FRAME_INTERVAL_MS - elapsed);
            } catch (InterruptedException e) {
            }
        }
        lastSendTime = System.currentTimeMillis();

        // A status of 2 from the caller is kept as it is; any other value is replaced by 0 for the
        // first sent frame and 1 for later ones.
        if (status != 2) {
            if (frameIndex == 0) {
                status = 0;
            } else {
                status = 1;
            }
        }

        // Only the first length bytes of audioData are encoded, so the buffer may be larger than
        // the frame.
        String audioBase64 = Base64.encodeToString(audioData, 0, length, Base64.NO_WRAP);

        com.google.gson.JsonObject root = new com.google.gson.JsonObject();

        com.google.gson.JsonObject header = new com.google.gson.JsonObject();
        header.addProperty("app_id", appId);
        header.addProperty("uid", userId);
        // The same status is written into both the header and the audio payload.
        header.addProperty("status", status);
        header.addProperty("stmid", "1");
        header.addProperty("scene", "main");
        header.addProperty("interact_mode", "continuous");
        root.add("header", header);

        com.google.gson.JsonObject parameter = new com.google.gson.JsonObject();

        com.google.gson.JsonObject iat = new com.google.gson.JsonObject();
        com.google.gson.JsonObject iatChild = new com.google.gson.JsonObject();
        iatChild.addProperty("encoding", "utf8");
        iatChild.addProperty("compress", "raw");
        iatChild.addProperty("format", "json");
        iat.add("iat", iatChild);
        iat.addProperty("vgap", 50);
        parameter.add("iat", iat);

        com.google.gson.JsonObject nlp = new com.google.gson.JsonObject();
        com.google.gson.JsonObject nlpChild = new com.google.gson.JsonObject();
        nlpChild.addProperty("encoding", "utf8");
        nlpChild.addProperty("compress", "raw");
        nlpChild.addProperty("format", "json");
        nlp.add("nlp", nlpChild);
        nlp.addProperty("new_session", "true");
        nlp.addProperty("prompt", "");
        parameter.add("nlp", nlp);

        com.google.gson.JsonObject tts = new com.google.gson.JsonObject();
        tts.addProperty("vcn", "x5_lingxiaoyue_flow");
        tts.addProperty("res_id", "");
        tts.addProperty("res_gender", "");
        tts.addProperty("speed", 50);
        tts.addProperty("volume", 50);
        tts.addProperty("pitch", 50);
        com.google.gson.JsonObject ttsChild = new com.google.gson.JsonObject();
        ttsChild.addProperty("encoding", "raw");
        // The reply audio and the sent audio are both described as raw 16 kHz mono 16-bit.
        ttsChild.addProperty("sample_rate", 16000);
        ttsChild.addProperty("channels", 1);
        ttsChild.addProperty("bit_depth", 16);
        ttsChild.addProperty("frame_size", 0);
        tts.add("tts", ttsChild);
        parameter.add("tts", tts);

        root.add("parameter", parameter);

        com.google.gson.JsonObject payload = new com.google.gson.JsonObject();
        com.google.gson.JsonObject audio = new com.google.gson.JsonObject();
        audio.addProperty("status", status);
        audio.addProperty("audio", audioBase64);
        audio.addProperty("encoding", "raw");
        audio.addProperty("sample_rate", 16000);
        audio.addProperty("channels", 1);
        audio.addProperty("bit_depth", 16);
        audio.addProperty("frame_size", 0);
        payload.add("audio", audio);
        root.add("payload", payload);

        String json = GsonHolder.gson.toJson(root);
        webSocket.send(json);
        // The count rises only after a send, so frames dropped earlier do not stop the first sent
        // frame from carrying status 0.
        frameIndex++;
    }

    /**
     * Joins every w string under text.ws[].cw[] in order; for example, ws entries whose cw words
     * are "he" and "llo" give "hello". A missing text or ws field gives an empty string, and so
     * does any parse or shape error.
     */
    public static String parseRecognitionText(String json) {
        try {
            com.google.gson.JsonObject obj = (com.google.gson.JsonObject) GsonHolder.gson.fromJson(json, com.google.gson.JsonObject.class);
            StringBuilder text = new StringBuilder();
            if (obj.has("text") && obj.getAsJsonObject("text").has("ws")) {
                List<com.google.gson.JsonElement> wsArray = obj.getAsJsonObject("text").getAsJsonArray("ws").asList();
                for (Object wsObj : wsArray) {
                    List<com.google.gson.JsonElement> cwArray = ((com.google.gson.JsonElement) wsObj).getAsJsonObject().getAsJsonArray("cw").asList();
                    for (Object cwObj : cwArray) {
                        text.append(((com.google.gson.JsonElement) cwObj).getAsJsonObject().get("w").getAsString());
                    }
                }
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
