/*
 * Streams recorded audio over a signed WebSocket to a speech service and turns the recognized
 * results into RTASRData for listeners. translate resets the per-session state and queues a start
 * task on the single-thread executor. onAudioData then holds audio until the connection is ready,
 * sends a first frame with the business parameters, and sends later 1280-byte frames at least 40
 * ms apart. onResultReceived picks the speaker role from the result's target field and notifies
 * partial and final text; for a final result it either calls Translator2 or, when both languages
 * map to the same code, moves the text straight into the translation field. onClean shuts the
 * executors down and unbinds and stops the recording service.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selviro.ai.constant.Key;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;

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

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.audio.AudioFocusHelper;
import app.audio.GsonHolder;
import app.audio.LanguageUtil;
import app.audio.LogUtil;
import tts.LanguageItem;
import app.translate.CountingTypeMapper;
import app.picture.AppContext;

public final class FreeTalkRtasrModel implements TranslateModel {
    /**
     * Overrides that mapLanguageCode checks before its prefix rule; several Chinese variants share
     * one value here.
     */
    public static final HashMap LANGUAGE_MAP;
    public final okhttp3.OkHttpClient httpHelper = new okhttp3.OkHttpClient();
    public boolean serviceBound = false;
    /**
     * Time of the last audio frame send, used by sendAudioFrame to keep frames at least 40 ms
     * apart; the reset value 0 lets the first frame go at once.
     */
    public long lastSendTime = 0;
    /**
     * Set by sendFirstFrame once the status-0 frame is sent; until then onAudioData routes audio
     * to sendFirstFrame instead of sendAudioFrame.
     */
    public volatile boolean firstFrameSent = false;
    /**
     * While false, onAudioData only accumulates audio in pendingAudio and sendAudioFrame drops
     * frames; translate resets it to false for every new session.
     */
    public volatile boolean ready = false;
    public final androidx.room.v serviceConnection = new androidx.room.v(6, this);
    public final Context context = AppContext.context;
    public final Translator2 translator = new Translator2(1);
    public okhttp3.WebSocket webSocket;
    /**
     * A single thread, so start tasks queued by translate, start and onClean run one after another
     * in queue order.
     */
    public final java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
    public java.util.concurrent.ScheduledExecutorService scheduler;
    public AudioRecordService audioService;
    public String sourceLanguage;
    public String targetLanguage;
    public String sessionKey;
    // Session and paragraph ids of the current result, as ModelSocketListener keeps them.
    public String sid;
    public String pid;
    public LiveDataCallback statusListener;
    public StreamResultHandler dataListener;
    public StreamResultHandler translationListener;
    public StreamResultHandler errorListener;
    /**
     * Audio not yet sent: everything received before ready, or the tail shorter than 1280 bytes
     * left after chunking; it is put in front of the next delivery.
     */
    public byte[] pendingAudio;
    public String lastText;
    /**
     * Makes translate ignore repeat calls while a session runs; onAudioData drops audio while it
     * is false.
     */
    public volatile boolean started;

    static {
        LANGUAGE_MAP = new HashMap();
        LANGUAGE_MAP.put("zh-CN", "cn");
        LANGUAGE_MAP.put("wuu-CN", "cn");
        LANGUAGE_MAP.put("zh-CN-shandong", "cn");
        LANGUAGE_MAP.put("zh-CN-sichuan", "cn");
        LANGUAGE_MAP.put("zh-TW", "zh-TW");
        LANGUAGE_MAP.put("zh-HK", "zh-TW");
        LANGUAGE_MAP.put("yue-HK", "cn_cantonese");
        LANGUAGE_MAP.put("yue-CN", "cn_cantonese");
        LANGUAGE_MAP.put("kk-KZ", "kka");
    }

    /**
     * 生成带签名参数的 websocket 地址
     */
    public static String buildSignedUrl(String apiKey, String apiSecret) throws Exception {
        String hostUrl = "wss://ist-api-sg.xf-yun.com/v2/ist";

        URL url = new URL(hostUrl.replace("wss://", "https://"));
        // English names and the GMT zone give the RFC 1123 date style; this one string is both
        // signed and sent as the date parameter, so the two always match.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(Calendar.getInstance().getTime());

        // The signed text is three lines, host, date and a request line built from the URL path,
        // joined by newlines with no trailing newline.
        String signatureString = "host: " + url.getHost() + "\n" + "date: " + date + "\n" + "GET " + url.getPath() + " HTTP/1.1";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] signatureBytes = mac.doFinal(signatureString.getBytes(StandardCharsets.UTF_8));

        String signature = Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
        // The authorization text names the key, the algorithm and the signed headers in the same
        // order as signatureString, then carries the Base64 signature; the whole text is
        // Base64-encoded again before it goes into the query.
        String authorization_origin = CountingTypeMapper.concat("api_key=\"", apiKey, "\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"", signature, "\"");
        String authorization = Base64.encodeToString(authorization_origin.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // HttpUrl only parses http and https, so the scheme is swapped to build the query and
        // swapped back at the end; addQueryParameter percent-encodes the Base64 and date values.
        okhttp3.HttpUrl baseUrl = okhttp3.HttpUrl.parse(hostUrl.replace("wss://", "https://"));

        if (baseUrl == null) {
            throw new Exception("Invalid base URL");
        }

        okhttp3.HttpUrl.Builder httpUrl = baseUrl.newBuilder();
        httpUrl.addQueryParameter("authorization", authorization);
        httpUrl.addQueryParameter("date", date);
        httpUrl.addQueryParameter("host", url.getHost());

        return httpUrl.build().toString().replace("https://", "wss://");
    }

    /**
     * Returns the language field of the first cw entry that has one, scanning ws entries in order;
     * null when ws is absent or no entry carries a language.
     */
    public static String parseLanguage(JsonObject response) {
        if (response.has("ws")) {
            java.util.List<JsonElement> wsArray = response.getAsJsonArray("ws").asList();
            for (JsonElement wsElement : wsArray) {
                JsonObject wsObj = wsElement.getAsJsonObject();
                if (wsObj.has("cw")) {
                    java.util.List<JsonElement> cwArray = wsObj.getAsJsonArray("cw").asList();
                    for (JsonElement cwElement : cwArray) {
                        JsonObject cwObj = cwElement.getAsJsonObject();
                        if (cwObj.has("language")) {
                            return cwObj.get("language").getAsString();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Joins every w value across all ws and cw entries in order, e.g. ws
     * [{cw:[{w:Hel}]},{cw:[{w:lo}]}] gives Hello; an absent ws gives an empty string.
     */
    public static String parseResultText(JsonObject response) {
        StringBuilder result = new StringBuilder();

        if (response.has("ws")) {
            java.util.List<JsonElement> wsArray = response.getAsJsonArray("ws").asList();
            for (JsonElement wsElement : wsArray) {
                JsonObject wsObj = wsElement.getAsJsonObject();
                if (wsObj.has("cw")) {
                    java.util.List<JsonElement> cwArray = wsObj.getAsJsonArray("cw").asList();
                    for (JsonElement cwElement : cwArray) {
                        JsonObject cwObj = cwElement.getAsJsonObject();
                        if (cwObj.has("w")) {
                            String word = cwObj.get("w").getAsString();
                            result.append(word);
                        }
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Maps a locale code to the short code that onResultReceived compares and hands to the
     * translator: the table value if there is one, otherwise the text before the first hyphen, so
     * en-US gives en, yue-HK gives cn_cantonese and a code without a hyphen comes back unchanged;
     * null or empty input gives null.
     */
    public static String mapLanguageCode(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        String mapped = (String) LANGUAGE_MAP.get(languageCode);
        if (mapped == null) {
            String[] parts = languageCode.split("-");
            mapped = parts[0];
        }
        LogUtil.logDebug("FreeTalkModelImplIfApi", "language code: " + languageCode + " -> " + mapped);
        return mapped;
    }

    @Override
    public final void start() {
        // Queues a type-0 start task; once onClean has shut the executor down, the call does
        // nothing.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(new FreeTalkStartTask(FreeTalkRtasrModel.this, 0));
        }
    }

    @Override
    public final boolean isRunning() {
        // True only while the service is bound and its recorder is recording; the socket state is
        // not considered.
        return serviceBound && audioService != null && audioService.isRecording();
    }

    @Override
    public final void setCallback(LiveDataCallback callback) {
        this.statusListener = callback;
    }

    @Override
    public final void setResultCallback(StreamResultHandler streamResultHandler) {
        this.translationListener = streamResultHandler;
    }

    @Override
    public final void setErrorCallback(StreamResultHandler streamResultHandler) {
        // The handler passed here is stored as dataListener, which notifyData feeds with every
        // RTASRData, partial and final.
        this.dataListener = streamResultHandler;
    }

    @Override
    public final void setStateCallback(StreamResultHandler streamResultHandler) {
        // The handler passed here is stored as errorListener.
        this.errorListener = streamResultHandler;
    }

    @Override
    public final synchronized void translate(String input, String inputLang, String targetLang) {
        // Calls made while a session is started are ignored, so a second call cannot reset the
        // buffers of a running stream.
        if (started) {
            return;
        }
        AudioFocusHelper.playNotificationSound(context);
        sourceLanguage = inputLang;
        targetLanguage = targetLang;
        started = true;
        // Streaming state is cleared before the start task is queued, so the new connection begins
        // with no buffered audio, no first frame sent and not ready.
        pendingAudio = null;
        lastSendTime = 0;
        lastText = null;
        firstFrameSent = false;
        ready = false;
        LogUtil.logDebug("FreeTalkModelImplIfApi", "startRTASR: " + input + ", lang: " + inputLang + ", tran: " + targetLang);
        // The type-2 start task runs on the executor; input is only logged here.
        executor.execute(new FreeTalkStartTask(FreeTalkRtasrModel.this, 2));
    }

    /**
     * pgs 2 marks a final result, and only a final result triggers translation. Both languages
     * must be found in the filtered language list, otherwise the result is dropped with no
     * notification.
     */
    public final void onResultReceived(int pgs, String type, String text, String target) {
        LanguageItem lang = LanguageUtil.findLanguage(sourceLanguage, LanguageUtil.getFilteredLanguages());
        LanguageItem tgtLang = LanguageUtil.findLanguage(targetLanguage, LanguageUtil.getFilteredLanguages());

        if (lang == null || tgtLang == null) {
            return;
        }

        RTASRData rtasrData;
        // A target that is empty or lacks the target language's code counts as speech in the
        // source language (Role.A); otherwise the speaker is Role.B and source and target swap
        // places.
        if (TextUtils.isEmpty(target) || !target.contains(tgtLang.code)) {
            rtasrData = new RTASRData(Role.A.name(), type, pgs, sourceLanguage, text, 0, targetLanguage, "");
            notifyData(rtasrData);
            RTASRData finalRtasrData = rtasrData;
            if (pgs == 2) {
                String from = mapLanguageCode(sourceLanguage);
                String to = mapLanguageCode(targetLanguage);
                // Translation runs unless both codes map to the same non-null value other than zh;
                // e.g. en-US to en-GB both give en, so the text moves to the translation field
                // instead.
                if (from == null || !from.equals(to) || from.equals("zh")) {
                    translator.translateWithListener(type, from, to, text, new TranslateResultHandler(FreeTalkRtasrModel.this, finalRtasrData, 2));
                    return;
                } else {
                    // Same-language case: the recognized text becomes transData with tranState 2
                    // and data cleared, and the same object is notified a second time.
                    finalRtasrData.setTranState(2);
                    finalRtasrData.setTransData(finalRtasrData.getData());
                    finalRtasrData.setData("");
                    notifyData(finalRtasrData);
                    return;
                }
            } else {
                return;
            }
        } else {
            rtasrData = new RTASRData(Role.B.name(), type, pgs, targetLanguage, text, 0, sourceLanguage, "");
            notifyData(rtasrData);
            RTASRData finalRtasrData = rtasrData;
            if (pgs == 2) {
                String from = mapLanguageCode(targetLanguage);
                String to = mapLanguageCode(sourceLanguage);
                // Mirror of the Role.A test with the languages swapped; the handler gets 1 here
                // and 2 in the Role.A branch.
                if (from != null && from.equals(to) && !from.equals("zh")) {
                    finalRtasrData.setTranState(2);
                    finalRtasrData.setTransData(finalRtasrData.getData());
                    finalRtasrData.setData("");
                    notifyData(finalRtasrData);
                } else {
                    translator.translateWithListener(type, from, to, text, new TranslateResultHandler(FreeTalkRtasrModel.this, finalRtasrData, 1));
                }
            }
        }
    }

    /**
     * Nothing is delivered when dataListener is null, as it is after onClean.
     */
    public final void notifyData(RTASRData rtasrData) {
        LogUtil.logDebug("FreeTalkModelImplIfApi", "notifyRTASRData " + rtasrData);
        if (dataListener != null) {
            dataListener.handleResult(rtasrData);
        }
    }

    /**
     * 缓存音频，连接就绪后按 1280 字节分帧发送
     */
    public final synchronized void onAudioData(int retCode, int errCode, byte[] data) {
        byte[] buffer;
        // Audio is discarded when there is no socket or no started session; retCode is the count
        // of bytes taken from data.
        if (webSocket == null || !started) {
            return;
        }
        // Leftover audio goes first so frames keep recording order; e.g. 500 pending bytes plus
        // 2000 new bytes make a 2500-byte buffer.
        if (pendingAudio != null && pendingAudio.length > 0) {
            buffer = new byte[pendingAudio.length + retCode];
            System.arraycopy(pendingAudio, 0, buffer, 0, pendingAudio.length);
            System.arraycopy(data, 0, buffer, pendingAudio.length, retCode);
        } else {
            buffer = new byte[retCode];
            System.arraycopy(data, 0, buffer, 0, retCode);
        }
        // Before ready the whole buffer is kept, and it grows with each delivery until the
        // connection is ready.
        if (!ready) {
            pendingAudio = buffer;
        } else if (errCode == 2) {
            if (!firstFrameSent) {
                int firstSize = Math.min(buffer.length, 1280);
                sendFirstFrame(webSocket, buffer, firstSize);
                if (buffer.length > firstSize) {
                    int extraSize = buffer.length - firstSize;
                    byte[] extraAudio = new byte[extraSize];
                    System.arraycopy(buffer, firstSize, extraAudio, 0, extraSize);
                    sendAudioFrame(extraSize, 2, extraAudio);
                } else {
                    sendAudioFrame(0, 2, new byte[0]);
                }
            } else {
                sendAudioFrame(buffer.length, 2, buffer);
            }
            pendingAudio = null;
        } else {
            // Otherwise only whole 1280-byte chunks are sent: the 2500-byte example sends one
            // chunk, as the status-0 frame if none was sent, and keeps 1220 bytes in pendingAudio.
            int offset = 0;
            int chunkSize = 1280;
            // Each status-1 frame may sleep up to 40 ms inside sendAudioFrame while this
            // synchronized method holds the object lock.
            while (offset + chunkSize <= buffer.length) {
                byte[] chunk = new byte[chunkSize];
                System.arraycopy(buffer, offset, chunk, 0, chunkSize);
                if (!firstFrameSent) {
                    sendFirstFrame(webSocket, chunk, chunkSize);
                } else {
                    sendAudioFrame(chunkSize, 1, chunk);
                }
                offset += chunkSize;
            }
            if (offset < buffer.length) {
                int remaining = buffer.length - offset;
                pendingAudio = new byte[remaining];
                System.arraycopy(buffer, offset, pendingAudio, 0, remaining);
            } else {
                pendingAudio = null;
            }
        }
    }

    /**
     * Sends the status-0 frame with app_id, the business settings and up to audioLen bytes of
     * audio, then sets firstFrameSent; unlike sendAudioFrame it neither checks ready nor paces the
     * send.
     */
    public final void sendFirstFrame(okhttp3.WebSocket client, byte[] audioData, int audioLen) {
        if (client == null) {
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
        // language_name carries the raw source and target codes joined by a comma, not the codes
        // from mapLanguageCode.
        String lang = sourceLanguage + "," + targetLanguage;
        business.addProperty("language_name", lang);
        business.addProperty("dwa", "wpgs");
        business.addProperty("eos", 3000000);
        business.addProperty("rate", "16000");
        request.add("business", business);

        JsonObject data = new JsonObject();
        data.addProperty("status", 0);
        // A zero length sends an empty audio string, so the parameters still go out.
        if (audioLen > 0) {
            data.addProperty("audio", Base64.encodeToString(audioData, 0, audioLen, Base64.NO_WRAP));
        } else {
            data.addProperty("audio", "");
        }
        request.add("data", data);

        String json = GsonHolder.gson.toJson(request);
        LogUtil.logDebug("FreeTalkModelImplIfApi", "sendFirstFrame: " + json);
        client.send(json);
        firstFrameSent = true;
    }

    /**
     * errCode is the number of bytes of data that are Base64-encoded, and offset is written as the
     * frame status (1 for middle frames and 2 for the last in onAudioData).
     */
    public final void sendAudioFrame(int errCode, int offset, byte[] data) {
        if (webSocket == null || !ready) {
            return;
        }
        long elapsed = System.currentTimeMillis() - lastSendTime;
        // Frames other than status 0 wait so that sends are at least 40 ms apart; e.g. 15 ms after
        // the last send it sleeps 25 ms, and an interrupt just ends the wait early.
        if (elapsed < 40 && offset != 0) {
            try {
                Thread.sleep(40 - elapsed);
            } catch (InterruptedException e) {
            }
        }
        lastSendTime = System.currentTimeMillis();
        JsonObject request = new JsonObject();
        JsonObject data2 = new JsonObject();
        data2.addProperty("status", offset);
        data2.addProperty("audio", Base64.encodeToString(data, 0, errCode, Base64.NO_WRAP));
        request.add("data", data2);
        String json = GsonHolder.gson.toJson(request);
        // Checked again because the wait above can outlast the connection or a reset of ready.
        if (webSocket != null && ready) {
            webSocket.send(json);
        }
    }

    @Override
    public final void onClean() {
        // Queues one more type-0 start task before shutdown; shutdown still runs tasks already
        // queued but rejects new ones.
        start();
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        executor.shutdown();
        // Clearing dataListener stops notifyData from delivering results that arrive during
        // teardown.
        dataListener = null;
        AudioFocusHelper.abandonAudioFocus(context);
        // unbindService throws for a connection that is not registered, so it runs only when
        // bound; the recording service is stopped either way.
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
        Intent intent = new Intent(context, AudioRecordService.class);
        context.stopService(intent);
    }
}
