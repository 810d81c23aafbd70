/*
 * Streams recorded audio to a WebSocket speech-recognition service and extracts the recognized
 * text from its JSON replies. Start and pause requests run as AsrControlTask2 on a single-thread
 * executor, so they execute one at a time in submission order. onAudioChunk() buffers incoming
 * audio in pendingAudio until sessionReady is set, then cuts it into 1280-byte frames. The first
 * frame carries the app id and business parameters with status 0, middle frames use status 1, and
 * the final chunk uses status 2. sendAudioFrame() spaces non-first frames at least 40 ms apart,
 * and buildAuthUrl() produces the signed connection URL.
 */
package com.selviro.ai.model;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selviro.ai.constant.Key;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

import app.audio.AudioRecorder;
import app.audio.GsonHolder;
import app.audio.LogUtil;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import app.picture.LocaleUtils2;
import okhttp3.WebSocket;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class IfApiAsrModel implements AiCallModel {
    public final OkHttpClient httpClient = new OkHttpClient();
    public WebSocket socket;
    /**
     * Volatile flags, so updates made on one thread are visible to the other threads that call
     * into this object.
     */
    public volatile boolean running;
    /**
     * Chooses between sendFirstFrame() and sendAudioFrame(); it is reset on each
     * startRecognition().
     */
    public volatile boolean firstFrameSent = false;
    /**
     * Gates every send. While it is false, onAudioChunk() only accumulates audio in pendingAudio.
     */
    public volatile boolean sessionReady = false;
    public ValueCallback resultListener;
    public VoiceResultCallback errorListener;
    /**
     * Holds either a leftover shorter than one frame, or all the audio received before the session
     * was ready. It is prepended to the next chunk.
     */
    public byte[] pendingAudio;

    // 发送速率控制：两帧之间至少间隔 40ms
    public long lastSendTime = 0;
    public final AudioRecorder recorder = new AudioRecorder();
    /**
     * A single thread keeps start and pause tasks in order and off the caller's thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final boolean isRecording() {
        return running;
    }

    @Override
    public final void setCallbacks(ValueCallback callback) {
        resultListener = callback;
    }

    @Override
    public final void setDialogListener(VoiceResultCallback listener) {
        errorListener = listener;
    }

    @Override
    public final void pauseCall() {
        // Pause is queued as AsrControlTask2 action 0 instead of being run inline.
        executor.execute(new AsrControlTask2(this, 0));
    }

    @Override
    public final void startRecognition() {
        // A repeated start while running is ignored. Otherwise all per-session state is reset
        // before the start task (action 2) is queued, so buffered audio or a set firstFrameSent
        // from an earlier session is not carried over.
        if (running) {
            LogUtil.logDebug("ASRModelImplIfApi", "ASR is already running");
            return;
        }
        running = true;
        firstFrameSent = false;
        sessionReady = false;
        pendingAudio = null;
        lastSendTime = 0;
        LogUtil.logDebug("ASRModelImplIfApi", "Starting ASR");
        executor.execute(new AsrControlTask2(this, 2));
    }

    @Override
    public final void onClean() {
        // The pause task is queued before shutdown(), and shutdown() still runs tasks already
        // queued, so the pause executes. The listeners are cleared at once, even though the queued
        // pause may still be running.
        pauseCall();

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        resultListener = null;
        errorListener = null;
    }

    // -------------------------------------------------------------------------
    // 帧发送：合并待发数据，按1280字节拆帧发送，剩余存入pendingAudio
    // -------------------------------------------------------------------------

    public final synchronized void onAudioChunk(int size, int status, byte[] audioData) {
        // Synchronized, so concurrent chunks cannot interleave their updates to pendingAudio or
        // the frame order. Chunks that arrive with no socket, or after running is cleared, are
        // dropped.
        if (socket == null || !running) return;

        byte[] data;
        // Only the first size bytes of audioData are used, appended after any pending bytes. For
        // example, 500 pending bytes plus 2000 new ones give a 2500-byte buffer.
        if (pendingAudio != null && pendingAudio.length > 0) {
            data = new byte[pendingAudio.length + size];
            System.arraycopy(pendingAudio, 0, data, 0, pendingAudio.length);
            System.arraycopy(audioData, 0, data, pendingAudio.length, size);
        } else {
            data = new byte[size];
            System.arraycopy(audioData, 0, data, 0, size);
        }

        // Before the session is ready the whole buffer is kept and nothing is sent, even for a
        // final chunk.
        if (!sessionReady) {
            pendingAudio = data;
            return;
        }
        // 每帧最多发送1280字节，积累的数据按帧大小拆包，逐包发送。
        final int IFLY_FRAME_SIZE = 1280;

        // Status 2 marks the last chunk: everything left is flushed and pendingAudio is emptied.
        if (status == 2) {
            // 最后一帧：尚未发送首帧时需拆包
            if (!firstFrameSent) {
                // 取前最多 IFLY_FRAME_SIZE 字节作为第一帧（status:0）
                int firstLen = Math.min(data.length, IFLY_FRAME_SIZE);
                sendFirstFrame(socket, data, firstLen);
                // 剩余字节作为 status:2 发出（空数据直接发 status:2）
                if (data.length > firstLen) {
                    byte[] rest = new byte[data.length - firstLen];
                    System.arraycopy(data, firstLen, rest, 0, rest.length);
                    sendAudioFrame(rest.length, 2, rest);
                } else {
                    // When all the data fit in the first frame, an empty status-2 frame still
                    // closes the stream.
                    sendAudioFrame(0, 2, new byte[0]);
                }
            } else {
                // Once the first frame is out, the whole remainder goes in one status-2 frame,
                // even if it is longer than 1280 bytes.
                sendAudioFrame(data.length, 2, data);
            }
            pendingAudio = null;
            return;
        }

        // 中间帧：逐帧发送，不足 IFLY_FRAME_SIZE 的存入 pendingAudio
        int offset = 0;
        // Example: 3000 bytes give two full frames (bytes 0–1279 and 1280–2559), and 440 bytes
        // stay in pendingAudio. The first full frame of a session becomes the status-0 frame.
        while (offset + IFLY_FRAME_SIZE <= data.length) {
            byte[] frame = new byte[IFLY_FRAME_SIZE];
            System.arraycopy(data, offset, frame, 0, IFLY_FRAME_SIZE);
            if (!firstFrameSent) {
                sendFirstFrame(socket, frame, frame.length);
            } else {
                sendAudioFrame(IFLY_FRAME_SIZE, 1, frame);
            }
            offset += IFLY_FRAME_SIZE;
        }
        if (offset < data.length) {
            pendingAudio = new byte[data.length - offset];
            System.arraycopy(data, offset, pendingAudio, 0, pendingAudio.length);
        } else {
            pendingAudio = null;
        }
    }

    /**
     * Sends the opening status-0 frame straight on the given client, skipping the sessionReady
     * check and the pacing of sendAudioFrame(), then sets firstFrameSent. Only the first length
     * bytes of data are encoded; a length of 0 sends an empty audio string.
     */
    public final void sendFirstFrame(WebSocket client, byte[] data, int length) {
        if (client == null) return;
        // 识别语言：固定四种，外加带国家/地区的设备系统语言
        String lang = null;
        // lang starts null, so the language list is always built.
        if (TextUtils.isEmpty(lang)) {
            java.util.List<String> langsList = new java.util.ArrayList<>();
            langsList.add("zh-CN");
            langsList.add("en-US");
            langsList.add("ja-JP");
            langsList.add("ko-KR");
            // Any failure while reading the device locale is swallowed, and the four defaults are
            // used.
            try {
                Locale sysLocale = LocaleUtils2.getLocale();
                if (sysLocale != null) {
                    String sysLang = sysLocale.getLanguage();      // e.g. "zh"
                    String sysCountry = sysLocale.getCountry();    // e.g. "TW"
                    String sysTag = sysLang + (TextUtils.isEmpty(sysCountry) ? "" : "-" + sysCountry.toUpperCase());
                    // Example: a zh_TW device locale adds zh-TW, giving
                    // "zh-CN,en-US,ja-JP,ko-KR,zh-TW". A locale with no country has no hyphen and
                    // is skipped, and a tag already listed, such as en-US, is not added twice.
                    if (!langsList.contains(sysTag) && sysTag.contains("-")) {
                        langsList.add(sysTag);
                    }
                }
            } catch (Exception ignored) {}
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < langsList.size(); i++) {
                sb.append(langsList.get(i));
                if (i < langsList.size() - 1) sb.append(",");
            }
            lang = sb.toString();
        }

        JsonObject frame = new JsonObject();
        JsonObject common = new JsonObject();
        // The common app id and business parameters go only in this first frame; later frames
        // carry just the data object.
        common.addProperty("app_id", Key.getIflyAppId(true));
        frame.add("common", common);
        JsonObject business = new JsonObject();
        business.addProperty("aue", "raw");
        business.addProperty("language", "msft");
        business.addProperty("domain", "ist_mul_msft");
        business.addProperty("accent", "mandarin");
        business.addProperty("language_name", lang);
        business.addProperty("dwa", "wpgs");
        business.addProperty("eos", 3000000);
        business.addProperty("rate", "16000");
        frame.add("business", business);
        JsonObject data2 = new JsonObject();
        data2.addProperty("status", 0);
        if (length > 0) {
            data2.addProperty("audio", Base64.encodeToString(data, 0, length, Base64.NO_WRAP));
        } else {
            data2.addProperty("audio", "");
        }
        frame.add("data", data2);
        String json = GsonHolder.gson.toJson(frame);
        LogUtil.logDebug("ASRModelImplIfApi", "sendFirstFrame: " + json);
        client.send(json);
        // Set only after send(), so every later frame goes through sendAudioFrame().
        firstFrameSent = true;
    }

    public final void sendAudioFrame(int length, int status, byte[] data) {
        // Frames are dropped silently while there is no socket or the session is not ready.
        if (socket == null || !sessionReady) return;
        long now = System.currentTimeMillis();
        long elapsed = now - lastSendTime;
        // Example: a frame sent 15 ms after the previous one sleeps 25 ms first. Status-0 frames
        // are never delayed. The sleep blocks the calling thread, which holds this object's lock
        // when called from onAudioChunk().
        if (elapsed < 40 && status != 0) {
            try {
                Thread.sleep(40 - elapsed);
            } catch (InterruptedException ignored) {
            }
        }
        // Stamped after the sleep, so the gap is measured between actual sends.
        lastSendTime = System.currentTimeMillis();

        JsonObject frame = new JsonObject();
        JsonObject data2 = new JsonObject();
        data2.addProperty("status", status);
        data2.addProperty("audio", Base64.encodeToString(data, 0, length, Base64.NO_WRAP));
        frame.add("data", data2);
        String json = GsonHolder.gson.toJson(frame);
        // Checked again after the possible sleep, since the fields may have changed in the
        // meantime.
        if (socket != null && sessionReady) socket.send(json);
    }

    /**
     * Builds a signed WebSocket URL for the fixed endpoint. The host, a GMT date and the GET
     * request line are signed with HMAC-SHA256 using apiSecret. The Base64 authorization text, the
     * date and the host are then added as query parameters.
     */
    public static String buildAuthUrl(String apiKey, String apiSecret) throws Exception {
        String baseUrl = "wss://ist-api-sg.xf-yun.com/v2/ist";
        // The scheme is switched to https so that URL and HttpUrl can parse it, and switched back
        // on return.
        String httpUrl = baseUrl.replace("wss://", "https://");
        URL url = new URL(httpUrl);
        // Locale.US keeps the day and month names in English whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = sdf.format(Calendar.getInstance().getTime());
        String preSignature = "host: " + url.getHost() + "\n"
                + "date: " + date + "\n"
                + "GET " + url.getPath() + " HTTP/1.1";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sigBytes = mac.doFinal(preSignature.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(sigBytes, Base64.NO_WRAP);
        String authOrigin = "api_key=\"" + apiKey + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"" + signature + "\"";
        String authString = Base64.encodeToString(authOrigin.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        HttpUrl httpUrl2 = HttpUrl.parse(httpUrl);
        if (httpUrl2 == null) {
            throw new Exception("Invalid base URL");
        }
        HttpUrl.Builder httpBuilder = httpUrl2.newBuilder();
        httpBuilder.addQueryParameter("authorization", authString);
        httpBuilder.addQueryParameter("date", date);
        httpBuilder.addQueryParameter("host", url.getHost());
        return httpBuilder.build().toString().replace("https://", "wss://");
    }

    /**
     * Joins every "w" string found under ws[].cw[] in order, skipping entries that lack "cw" or
     * "w". It returns an empty string when "ws" is absent.
     */
    public static String parseResultText(JsonObject response) {
        StringBuilder result = new StringBuilder();
        if (response.has("ws")) {
            java.util.List wsArray = response.getAsJsonArray("ws").asList();
            for (Object wsElement : wsArray) {
                JsonObject wsObject = ((JsonElement) wsElement).getAsJsonObject();
                if (wsObject.has("cw")) {
                    java.util.List cwArray = wsObject.getAsJsonArray("cw").asList();
                    for (Object cwElement : cwArray) {
                        JsonObject cwObject = ((JsonElement) cwElement).getAsJsonObject();
                        if (cwObject.has("w")) {
                            result.append(cwObject.get("w").getAsString());
                        }
                    }
                }
            }
        }
        return result.toString();
    }
}
