/*
 * Runs a voice-call session: it starts and binds AiCallRecordService, streams the captured audio
 * to a websocket speech endpoint as JSON frames, and stores chat history in shared preferences.
 * isAvailable starts and binds the service at most once per active period. stopSession and onClean
 * undo that in steps. sendAudio keeps audio in pendingAudio until `connected` is true, then cuts
 * it into 1280-byte frames. The first frame goes through sendFirstFrame with the session
 * parameters, and later frames go through sendAudioFrame, which spaces sends at least 40 ms apart.
 * The flags recognizing, active, connected and firstFrameSent are volatile, so writes made on
 * other threads are seen by sendAudio.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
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

import app.picture.AppContext;
import config.AnalyticsConfig;
import state.TaskState;
import app.translate.CountingTypeMapper;
import app.audio.AudioFocusHelper;
import app.audio.GsonHolder;

public final class AiChatCallModelImpl implements ChatModelApi {

    /**
     * Stored by setPrimaryListener.
     */
    public LiveDataCallback primaryListener;

    /**
     * Receives the STOPPED StateInfo from stopSession. stateListener is not notified there.
     */
    public StateCallback primaryStateListener;
    /**
     * Single-threaded, so submitted tasks run one at a time in order. stopSession queues its
     * teardown task here, and onClean shuts the executor down right after.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null-checked at each use in this class. clearHistory, pause and stopSession leave recording
     * untouched while it is null.
     */
    public AiCallRecordService recordService;
    /**
     * onClean unbinds only while this is true and then clears it, so a second onClean does not
     * call unbindService again.
     */
    public boolean serviceBound = false;
    public final Context context = AppContext.context;

    public final IfApiLlmModel llmModel = new IfApiLlmModel();

    public okhttp3.WebSocket webSocket;

    public volatile boolean recognizing = false;
    /**
     * Raw list whose entries loadHistory appends to the stored cache.
     */
    public final ArrayList chatHistory = new ArrayList();
    public final okhttp3.OkHttpClient stateHolder = new okhttp3.OkHttpClient();
    public final androidx.room.v serviceConnection = new androidx.room.v(1, this);

    /**
     * Time in ms of the last sendAudioFrame send. It starts at 0, so the first paced frame never
     * waits.
     */
    public long lastSendTime = 0;

    public LiveDataCallback listener;

    public StateCallback stateListener;

    /**
     * Set by isAvailable and cleared by stopSession. While it is true, isAvailable returns at
     * once.
     */
    public volatile boolean active = false;

    /**
     * Audio not yet sent. Before connection this is everything received so far; after connection
     * it is a tail shorter than 1280 bytes, kept for the next sendAudio call.
     */
    public byte[] pendingAudio;

    /**
     * Until this is true, sendAudio only accumulates audio and sendAudioFrame drops what it is
     * given.
     */
    public volatile boolean connected = false;

    /**
     * Set by sendFirstFrame. Decides whether the next frame carries the status-0 parameter block
     * or goes out as a plain frame.
     */
    public volatile boolean firstFrameSent = false;

    public AiChatCallModelImpl() {
        // Callbacks are attached in the constructor, so they are in place before any other method
        // uses llmModel.
        IfApiLlmModel ifApiLlmModel = this.llmModel;
        ifApiLlmModel.resultCallback = new com.google.android.material.textfield.h(5, this);
        ifApiLlmModel.errorCallback = new com.google.gson.internal.b_2(5);
    }

    // Signs the request line with HMAC-SHA256 and returns the authorized websocket URL.
    public static String buildAuthUrl(String apiKey, String apiSecret) throws MalformedURLException, InvalidKeyException, NoSuchAlgorithmException {
        // java.net.URL has no handler for the wss scheme and would throw MalformedURLException, so
        // the URL is parsed as https only to read its host and path.
        URL url = new URL("wss://ist-api-sg.xf-yun.com/v2/ist".replace("wss://", "https://"));
        // The date is formatted with Locale.US in GMT so the day and month names are English
        // whatever the device locale. The same string is signed and sent as the date query
        // parameter, so the two must match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        // The signed text is three newline-joined lines, "host: <host>", "date: <date>" and "GET
        // /v2/ist HTTP/1.1". They follow the order listed in the headers field of the
        // authorization string.
        StringBuilder sb = new StringBuilder("host: ");
        sb.append(url.getHost());
        sb.append("\ndate: ");
        sb.append(format);
        sb.append("\nGET ");
        sb.append(url.getPath());
        sb.append(" HTTP/1.1");
        String string = sb.toString();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // Flag 2 is Base64.NO_WRAP, so no line breaks are inserted into the signature or the
        // authorization value.
        String encodeToString = Base64.encodeToString(mac.doFinal(string.getBytes(StandardCharsets.UTF_8)), 2);
        // The authorization text names the api key, the algorithm, the signed header list and the
        // signature. It is then Base64-encoded again as a whole.
        String authorization = CountingTypeMapper.concat("api_key=\"", apiKey, "\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"", encodeToString, "\"");
        String encodedAuthorization = Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), 2);
        // OkHttp's HttpUrl.parse accepts only http and https and returns null otherwise, so the
        // https form is parsed here too.
        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.parse("wss://ist-api-sg.xf-yun.com/v2/ist".replace("wss://", "https://")).newBuilder();
        builder.addQueryParameter("authorization", encodedAuthorization);
        builder.addQueryParameter("date", format);
        builder.addQueryParameter("host", url.getHost());
        // addQueryParameter percent-encodes the values. Only after the URL is built is the scheme
        // switched back to wss for the websocket.
        return builder.build().toString().replace("https://", "wss://");
    }

    /**
     * Joins, in order, every "w" value from every candidate in each "cw" array of each "ws" entry.
     * All candidates are appended, not just the first. Missing keys are skipped, so an object
     * without "ws" gives "". Example: ws=[{cw:[{w:"he"}]},{cw:[{w:"llo"}]}] returns "hello".
     */
    public static String parseWords(JsonObject jsonObject) {
        StringBuilder sb = new StringBuilder();
        if (jsonObject.has("ws")) {
            for (Object obj : jsonObject.getAsJsonArray("ws").asList()) {
                JsonObject word = ((JsonElement) obj).getAsJsonObject();
                if (word.has("cw")) {
                    for (Object obj2 : word.getAsJsonArray("cw").asList()) {
                        JsonObject candidate = ((JsonElement) obj2).getAsJsonObject();
                        if (candidate.has("w")) {
                            sb.append(candidate.get("w").getAsString());
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    @Override
    public final void setPrimaryListener(LiveDataCallback liveDataCallback) {
        this.primaryListener = liveDataCallback;
    }

    @Override
    public final void setPrimarySecondListener(StateCallback stateCallback) {
        this.primaryStateListener = stateCallback;
    }

    @Override
    public final void loadHistory() {
        // An empty or missing cache starts from a new list. Otherwise the stored JSON is parsed
        // with the AIChatHistoryType token.
        String string = ((SharedPreferences) AnalyticsConfig.getInstance().preferences).getString("ai_chat_cache", "");
        List list = TextUtils.isEmpty(string) ? new ArrayList() : (List) GsonHolder.gson.fromJson(string, new AIChatHistoryType().getType());
        // The in-memory chatHistory entries are appended after the stored ones, and the combined
        // list is written back under the same key.
        list.addAll(this.chatHistory);
        String json = GsonHolder.gson.toJson(list);
        AnalyticsConfig.getInstance().putString("ai_chat_cache", json);
    }

    @Override
    public final void clearHistory() {
        // Only unmutes recording on the bound service. It is a no-op while recordService is null.
        AiCallRecordService aiCallRecordService = this.recordService;
        if (aiCallRecordService != null) {
            aiCallRecordService.unMuteRecording();
        }
    }

    @Override
    public final void isAvailable() {
        // The early return keeps repeated calls from playing the sound again or starting and
        // binding the service twice.
        if (this.active) {
            return;
        }
        this.active = true;
        AudioFocusHelper.playNotificationSound(this.context);
        Intent intent = new Intent(this.context, (Class<?>) AiCallRecordService.class);
        // The service is started as well as bound, so its life does not depend on the binding
        // alone. onClean therefore both unbinds and stops it.
        this.context.startService(intent);
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service for the binding if it is
        // not running.
        this.context.bindService(intent, this.serviceConnection, 1);
    }

    @Override
    public final void attachListener(LiveDataCallback liveDataCallback) {
        this.listener = liveDataCallback;
    }

    @Override
    public final void attachSecondListener(StateCallback stateCallback) {
        this.stateListener = stateCallback;
    }

    @Override
    public final void pause() {
        AiCallRecordService aiCallRecordService = this.recordService;
        if (aiCallRecordService != null) {
            aiCallRecordService.muteRecording();
        }
    }

    // Audio is sent in 1280-byte frames; the first frame also carries the session parameters.
    public final synchronized void sendAudio(int length, int status, byte[] data) {
        // Audio that arrives with no socket or while not recognizing is discarded, not buffered.
        if (this.webSocket == null || !this.recognizing) {
            return;
        }
        // Leftover bytes are put in front of the new ones. Example: a pending 1220 bytes plus 1280
        // new bytes gives a 2500-byte buffer.
        byte[] buffer = this.pendingAudio;
        if (buffer == null || buffer.length <= 0) {
            buffer = new byte[length];
            System.arraycopy(data, 0, buffer, 0, length);
        } else {
            byte[] merged = new byte[buffer.length + length];
            System.arraycopy(buffer, 0, merged, 0, buffer.length);
            // Here this.pendingAudio still refers to the old buffer, so its length is the correct
            // offset.
            System.arraycopy(data, 0, merged, this.pendingAudio.length, length);
            this.pendingAudio = null;
            buffer = merged;
        }
        // Before the connection is up the whole buffer is kept. Once connected, the next call
        // sends it together with the new audio.
        if (!this.connected) {
            this.pendingAudio = buffer;
            return;
        }
        // Status 2 marks the last chunk, and everything that remains is flushed. Example: 3000
        // bytes with no first frame sent yet go out as a 1280-byte first frame followed by one
        // 1720-byte status-2 frame.
        if (status == 2) {
            if (!this.firstFrameSent) {
                int min = Math.min(buffer.length, 1280);
                sendFirstFrame(this.webSocket, buffer, min);
                if (buffer.length > min) {
                    byte[] rest = new byte[buffer.length - min];
                    System.arraycopy(buffer, min, rest, 0, rest.length);
                    sendAudioFrame(rest.length, 2, rest);
                } else {
                    // If all the audio fit into the first frame, an empty status-2 frame still
                    // ends the stream.
                    sendAudioFrame(0, 2, new byte[0]);
                }
            } else {
                sendAudioFrame(buffer.length, 2, buffer);
            }
            // Cleared so leftover bytes are not sent again in a later session.
            this.pendingAudio = null;
            return;
        }
        // Sends as many whole 1280-byte frames as fit. Example: with 2500 bytes, one frame goes
        // from offset 0, the loop stops at 1280 since 2560 > 2500, and 1220 bytes are kept.
        int offset = 0;
        while (offset + 1280 <= buffer.length) {
            byte[] frame = new byte[1280];
            System.arraycopy(buffer, offset, frame, 0, 1280);
            // sendFirstFrame sets firstFrameSent, so later loop passes fall through to plain
            // status-1 frames.
            if (!this.firstFrameSent) {
                sendFirstFrame(this.webSocket, frame, 1280);
            } else {
                sendAudioFrame(1280, 1, frame);
            }
            offset += 1280;
        }
        // The tail shorter than one frame waits in pendingAudio. The method is synchronized, so
        // concurrent callers cannot interleave their handling of this buffer, and the lock is held
        // during any pacing sleep.
        if (offset < buffer.length) {
            byte[] remainder = new byte[buffer.length - offset];
            System.arraycopy(buffer, offset, remainder, 0, remainder.length);
            this.pendingAudio = remainder;
        }
    }

    /**
     * Builds the opening status-0 message with the app id, the recognition parameters and the
     * first audio bytes. With a null socket nothing is sent and firstFrameSent stays false.
     */
    public final void sendFirstFrame(okhttp3.WebSocket socket, byte[] data, int length) {
        if (socket == null) {
            return;
        }
        JsonObject request = new JsonObject();
        JsonObject common = new JsonObject();
        common.addProperty("app_id", Key.getIflyAppId(true));
        request.add("common", common);
        JsonObject business = new JsonObject();
        business.addProperty("aue", "raw");
        business.addProperty("language", "msft");
        business.addProperty("domain", "ist_mul_msft");
        business.addProperty("accent", "mandarin");
        business.addProperty("language_name", "zh-CN,en-US,ja-JP,ko-KR");
        business.addProperty("dwa", "wpgs");
        business.addProperty("eos", 3000000);
        business.addProperty("rate", "16000");
        request.add("business", business);
        JsonObject audio = new JsonObject();
        audio.addProperty("status", 0);
        // A zero length sends an empty audio string, so the parameters can go out without any
        // audio.
        if (length > 0) {
            audio.addProperty("audio", Base64.encodeToString(data, 0, length, 2));
        } else {
            audio.addProperty("audio", "");
        }
        request.add("data", audio);
        socket.send(GsonHolder.gson.toJson(request));
        // Set only after sending, so every later frame uses the short form. This path does not
        // update lastSendTime, so the next frame is not paced against it.
        this.firstFrameSent = true;
    }

    public final void sendAudioFrame(int length, int status, byte[] data) {
        // Frames are silently dropped while no socket exists or the connection is not up.
        if (this.webSocket == null || !this.connected) {
            return;
        }
        // Keep at least 40 ms between two frames.
        long elapsed = System.currentTimeMillis() - this.lastSendTime;
        if (elapsed < 40) {
            try {
                // Sleeps on the caller's thread. Example: a send 15 ms after the last one waits 25
                // ms. An interrupt cuts the wait short and is ignored.
                Thread.sleep(40 - elapsed);
            } catch (InterruptedException ignored) {
            }
        }
        // Taken after the sleep, so the spacing is measured between actual sends.
        this.lastSendTime = System.currentTimeMillis();
        JsonObject request = new JsonObject();
        JsonObject audio = new JsonObject();
        audio.addProperty("status", status);
        audio.addProperty("audio", Base64.encodeToString(data, 0, length, 2));
        request.add("data", audio);
        this.webSocket.send(GsonHolder.gson.toJson(request));
    }

    public final void stopSession() {
        // Cleared first, so isAvailable can start a new session after this returns.
        this.active = false;
        ExecutorService executorService = this.executor;
        // The teardown task is queued only while the executor still accepts work. After onClean
        // has shut it down, that task is skipped.
        if (executorService != null && !executorService.isShutdown()) {
            this.executor.execute(new AIChatCallTask(this, 0));
        }
        this.llmModel.stop();
        // Clears the listener on the shared TTS manager instance.
        com.selviro.ai.manager.TtsManagerHolder.instance.setListener(null);
        // Recording is paused only while the service is bound and its reference is set.
        if (this.serviceBound) {
            AiCallRecordService aiCallRecordService = this.recordService;
            if (aiCallRecordService != null) {
                aiCallRecordService.pauseRecording();
            }
        }
        StateInfo stateInfo = new StateInfo(TaskState.STOPPED);
        StateCallback stateCallback = this.primaryStateListener;
        if (stateCallback != null) {
            stateCallback.handleResult(stateInfo);
        }
    }

    @Override
    public final void onClean() {
        // stopSession runs first, so its teardown task is queued before shutdown(). shutdown()
        // still lets already-queued tasks finish.
        stopSession();
        ExecutorService executorService = this.executor;
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
        if (this.serviceBound) {
            this.context.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        // Stopped whether or not it was bound, matching the startService call in isAvailable.
        this.context.stopService(new Intent(this.context, (Class<?>) AiCallRecordService.class));
    }
}
