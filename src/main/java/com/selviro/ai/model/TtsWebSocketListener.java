/*
 * Runs one text-to-speech request over an OkHttp WebSocket for TtsModelImpl and turns the replies
 * into audio feeds and playback events. When the socket opens, a single JSON frame carries the
 * whole request with its text Base64-encoded. Each reply is parsed; audio is decoded and fed to
 * every registered TtsModelCallback. An error code, a final status of 2, a parse failure or a
 * socket failure each end the item by clearing playing, notifying play end with the request's tag
 * and calling playNext. The socket closed on those paths is the one stored in the model's listener
 * field.
 */
package com.selviro.ai.model;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.analytics.pro.AnalyticsLogger;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.TTSRequest;
import com.selviro.ai.manager.TtsModelCallback;
import okhttp3.WebSocket;
import app.audio.GsonHolder;
import app.audio.LogUtil;
import okhttp3.Response;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TtsWebSocketListener extends okhttp3.WebSocketListener {
    public final TtsModelImpl model;

    public final TTSRequest request;

    public TtsWebSocketListener(TtsModelImpl model, TTSRequest request) {
        this.model = model;
        this.request = request;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        LogUtil.logDebug("TTSModelImplIfApi", "WebSocket onOpen");
        TTSRequest request = this.request;
        LogUtil.logDebug("TTSModelImplIfApi", "sendTtsRequest request = " + request);
        // Speed mapping: 50 sends no speed field, 30 sends 50, 70 sends 60, and any other value
        // sends 53.
        int speed = request.getSpeed();
        int realSpeed = 50;
        boolean isSpeed = 50 != speed;
        if (speed != 30) {
            realSpeed = speed == 70 ? 60 : 53;
        }
        JsonObject jsonObject = new JsonObject();
        JsonObject common = new JsonObject();
        common.addProperty("app_id", Key.getIflyAppId(true));
        jsonObject.add("common", common);
        JsonObject business = new JsonObject();
        business.addProperty("aue", "raw");
        business.addProperty("auf", "audio/L16;rate=16000");
        business.addProperty("vcn", request.getSpokenMan());
        if (isSpeed) {
            business.addProperty("speed", realSpeed);
        }
        business.addProperty("pitch", 50);
        business.addProperty("volume", 50);
        business.addProperty("tte", "UTF8");
        jsonObject.add("business", business);
        JsonObject data = new JsonObject();
        // Status 2 in the data block sends the whole text as one final frame.
        data.addProperty("status", 2);
        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks inside the JSON string.
        data.addProperty("text", Base64.encodeToString(request.getText().getBytes(StandardCharsets.UTF_8), 2));
        jsonObject.add("data", data);
        String sendTxt = GsonHolder.gson.toJson(jsonObject);
        webSocket.send(sendTxt);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String txt) {
        TtsModelImpl model = this.model;
        String tag = this.request.getTag();
        try {
            JsonObject jo = GsonHolder.gson.fromJson(txt, JsonObject.class);
            // A reply without a code field throws here and ends the item through the catch block.
            int code = jo.get("code").getAsInt();
            if (code != 0) {
                LogUtil.logError("TTSModelImplIfApi", "TTS Error code: " + code + ", message: " + jo.get("message").getAsString());
                // Close code 1000 is a normal closure; the end sequence runs even if no socket is
                // stored on the model.
                WebSocket webSocketClient = (WebSocket) model.listener;
                if (webSocketClient != null) {
                    webSocketClient.close(1000, "error");
                }
                model.playing = false;
                model.notifyPlayEnd(tag);
                model.playNext();
                return;
            }
            JsonObject data = jo.getAsJsonObject("data");
            if (data != null) {
                if (data.has("audio")) {
                    JsonElement audio = data.get("audio");
                    if (!audio.isJsonNull()) {
                        byte[] bytes = Base64.decode(audio.getAsString(), 0);
                        // Synchronized on the model, and the callback set is checked for emptiness
                        // and for a non-null decoded array before each registered callback gets
                        // the same bytes.
                        synchronized (model) {
                            if (!((CopyOnWriteArraySet) model.callbacks).isEmpty() && bytes != null) {
                                for (TtsModelCallback callback : (CopyOnWriteArraySet<TtsModelCallback>) model.callbacks) {
                                    callback.feedAudio(tag, bytes);
                                }
                            }
                        }
                    }
                }
                // Checked after any audio in the same message is fed, so the final chunk reaches
                // the callbacks before play end is notified.
                if (data.get("status").getAsInt() == 2) {
                    WebSocket webSocketClient = (WebSocket) model.listener;
                    if (webSocketClient != null) {
                        webSocketClient.close(1000, "finished");
                    }
                    model.playing = false;
                    model.notifyPlayEnd(tag);
                    model.playNext();
                }
            }
        } catch (Exception e) {
            // A parse failure ends this item the same way: close, clear playing, notify end, play next.
            AnalyticsLogger.logError(e, new StringBuilder("handleJsonMsg error: "), "TTSModelImplIfApi");
            WebSocket webSocketClient = (WebSocket) model.listener;
            if (webSocketClient != null) {
                webSocketClient.close(1000, "error");
            }
            model.playing = false;
            model.notifyPlayEnd(tag);
            model.playNext();
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String txt) {
        LogUtil.logDebug("TTSModelImplIfApi", "WebSocket onClosing: ".concat(txt));
        // Answers the server's close handshake with a normal closure.
        webSocket.close(1000, null);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String txt) {
        LogUtil.logDebug("TTSModelImplIfApi", "WebSocket onClosed: ".concat(txt));
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // A transport failure ends the item without closing a socket, then moves to the next item.
        AnalyticsLogger.logError(t, new StringBuilder("WebSocket failure: "), "TTSModelImplIfApi");
        this.model.playing = false;
        this.model.notifyPlayEnd(this.request.getTag());
        this.model.playNext();
    }
}
