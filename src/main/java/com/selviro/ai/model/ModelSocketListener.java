/*
 * Receives OkHttp WebSocket events and routes each one to the model object the listener was built
 * with, chosen by type: 0 AiChatCallModelImpl, 1 AiChatCallModelImplSpark, 2 IfApiAsrModel, 3
 * FreeTalkRtasrModel, and any other value RtasrModelImpl3. Open, close and failure events write
 * that model's connection and running flags directly. Failures are also turned into an ErrorMsg
 * with code -6 for the model's error callback. Text frames for types 0, 2, 3 and the default are
 * JSON with a code field and a data.result object; the model's own parser reads the text, and
 * sub_end marks it state 1 or state 2. Type 1 reads binary frames instead, whose payload sections
 * carry Base64 text or audio. The listener keeps no state of its own, so sentence ids, gathered
 * text and the last result live in the model's fields and persist across messages.
 */
package com.selviro.ai.model;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.n_2;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.ui.dialog.VoiceResultCallback;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import state.TaskState;
import app.audio.GsonHolder;
import util.Logger2;
import app.audio.DefaultListenerHolder;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

// 各语音/对话模型共用的 WebSocket 回调，按 type 分发到对应的模型实例
public final class ModelSocketListener extends okhttp3.WebSocketListener {
    /**
     * Picks the branch in every callback and the class that instance is cast to. Values 0 to 3
     * have their own branches and any other value takes the RtasrModelImpl3 branch, except in
     * onClosing, where only 4 does and other values go to the superclass.
     */
    public final int type;
    /**
     * Model that receives the flags, results and errors; it must be of the class matching type, or
     * the first cast in a callback throws ClassCastException.
     */
    public final Object instance;

    public ModelSocketListener(int type, Object instance) {
        this.type = type;
        this.instance = instance;
    }

    private final void ignore(String message) {}

    // 连接已关闭
    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        // Close only clears flags, the same ones onOpen and onFailure set and clear; no callback
        // is told except in the default branch. Type 0 clears recognizing as well as connected.
        switch (this.type) {
            case 0:
                AiChatCallModelImpl wssim = (AiChatCallModelImpl) this.instance;
                wssim.recognizing = false;
                wssim.connected = false;
                return;
            case 1:
                ((AiChatCallModelImplSpark) this.instance).connected = false;
                Logger2.logDebug("AIChatCallModelImplSpark", "WebSocket onClosed: ".concat(reason));
                return;
            case 2:
                Logger2.logDebug("ASRModelImplIfApi", "WebSocket onClosed: ".concat(reason));
                IfApiAsrModel listener = (IfApiAsrModel) this.instance;
                listener.running = false;
                listener.sessionReady = false;
                return;
            case 3:
                Logger2.logDebug("FreeTalkModelImplIfApi", "WebSocket onClosed: ".concat(reason));
                FreeTalkRtasrModel fim = (FreeTalkRtasrModel) this.instance;
                fim.started = false;
                fim.ready = false;
                return;
            default:
                Logger2.logDebug("RTASRModelImplIfApi", "WebSocket onClosed: ".concat(reason));
                RtasrModelImpl3 wim = (RtasrModelImpl3) this.instance;
                wim.running = false;
                wim.connected = false;
                // 关闭时把最后一条结果标记为结束并再次通知
                RTASRData stop = wim.lastData;
                // lastData is the last final result stored by the text handler below; if no final
                // result has arrived yet it is null and nothing is sent.
                if (stop != null) {
                    stop.setTranState(0);
                    wim.lastData.setDataState(3);
                    wim.notifyResult(wim.lastData);
                }
                return;
        }
    }

    // 对端请求关闭
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Types 2, 3 and 4 answer the peer's close request with status 1000, the WebSocket
        // normal-closure code. Types 0 and 1 and values above 4 fall to the superclass, whose
        // OkHttp implementation does nothing.
        switch (this.type) {
            case 2:
                Logger2.logDebug("ASRModelImplIfApi", "WebSocket onClosing: ".concat(reason));
                webSocket.close(1000, null);
                return;
            case 3:
                Logger2.logDebug("FreeTalkModelImplIfApi", "WebSocket onClosing: ".concat(reason));
                webSocket.close(1000, null);
                return;
            case 4:
                Logger2.logDebug("RTASRModelImplIfApi", "WebSocket onClosing: ".concat(reason));
                webSocket.close(1000, null);
                return;
            default:
                super.onClosing(webSocket, code, reason);
                return;
        }
    }

    // 连接失败
    @Override
    public final void onFailure(WebSocket webSocket, Throwable e, Response response) {
        // Every branch clears the same flags onClosed clears, then reports code -6 with the
        // throwable's message. Each model keeps its error callback under a different field, and
        // when that field is null the failure shows only in the flags.
        switch (this.type) {
            case 0:
                AiChatCallModelImpl wssim2 = (AiChatCallModelImpl) this.instance;
                wssim2.recognizing = false;
                wssim2.connected = false;
                // Throwable.getMessage may return null, in which case the ErrorMsg carries null as
                // its text.
                ErrorMsg errmsg0 = new ErrorMsg("AIChatCallModelImplIfApi", -6, e.getMessage());
                LiveDataCallback callback = wssim2.primaryListener;
                if (callback != null) {
                    callback.onResult(errmsg0);
                }
                return;
            case 1:
                a0_2.r(e, new StringBuilder("WebSocket onFailure: "), "AIChatCallModelImplSpark");
                AiChatCallModelImplSpark wssim = (AiChatCallModelImplSpark) this.instance;
                wssim.connected = false;
                ErrorMsg errmsg = new ErrorMsg("AIChatCallModelImplSpark", -6, e.getMessage());
                // The Spark model reports through errorCallback, the same callback its non-zero
                // header codes reach in the binary handler.
                LiveDataCallback error = wssim.errorCallback;
                if (error != null) {
                    error.onResult(errmsg);
                }
                return;
            case 2:
                a0_2.r(e, new StringBuilder("WebSocket failure: "), "ASRModelImplIfApi");
                IfApiAsrModel listener = (IfApiAsrModel) this.instance;
                listener.running = false;
                listener.sessionReady = false;
                ErrorMsg errmsg2 = new ErrorMsg("ASRModelImplIfApi", -6, e.getMessage());
                // errorListener receives both socket failures and non-zero codes from text frames
                // for this type.
                VoiceResultCallback errlistener = listener.errorListener;
                if (errlistener != null) {
                    errlistener.onResult(errmsg2);
                }
                return;
            case 3:
                a0_2.r(e, new StringBuilder("WebSocket failure: "), "FreeTalkModelImplIfApi");
                FreeTalkRtasrModel fim = (FreeTalkRtasrModel) this.instance;
                fim.started = false;
                fim.ready = false;
                ErrorMsg errmsg3 = new ErrorMsg("FreeTalkModelImplIfApi", -6, e.getMessage());
                // statusListener is also where non-zero codes from type 3 text frames go.
                LiveDataCallback errlistener2 = fim.statusListener;
                if (errlistener2 != null) {
                    errlistener2.onResult(errmsg3);
                }
                return;
            default:
                a0_2.r(e, new StringBuilder("WebSocket failure: "), "RTASRModelImplIfApi");
                RtasrModelImpl3 wim = (RtasrModelImpl3) this.instance;
                wim.running = false;
                wim.connected = false;
                ErrorMsg errmsg4 = new ErrorMsg("RTASRModelImplIfApi", -6, e.getMessage());
                // startListener is the same field the text handler uses for server error codes of
                // this type.
                ResultCallback errlistener3 = wim.startListener;
                if (errlistener3 != null) {
                    errlistener3.onResult(errmsg4);
                }
                return;
        }
    }

    // 收到二进制消息
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Only type 1 parses binary frames; every other type passes them to the superclass, whose
        // OkHttp implementation does nothing. Type 1 calls the superclass first as well.
        switch (this.type) {
            case 1:
                super.onMessage(webSocket, bytes);
                Charset fullCharset = StandardCharsets.UTF_8;
                String json = bytes.utf8();
                AiChatCallModelImplSpark model = (AiChatCallModelImplSpark) this.instance;
                try {
                    Gson gson = GsonHolder.gson;
                    // A frame that is not a JSON object throws here, and the catch at the end
                    // absorbs it.
                    JsonObject root = (JsonObject) gson.fromJson(json, JsonObject.class);
                    // 1. 解析状态码
                    if (root.has("header") && root.getAsJsonObject("header").has("code")) {
                        int code = root.getAsJsonObject("header").get("code").getAsInt();
                        // Any non-zero code reports header.message and returns, so that frame's
                        // payload is never read.
                        if (code != 0) {
                            Logger2.logError("AIChatCallModelImplSpark", "Server error: " + json);
                            ErrorMsg errorMsg = new ErrorMsg("AIChatCallModelImplSpark", code, root.getAsJsonObject("header").get("message").getAsString());
                            LiveDataCallback error = model.errorCallback;
                            if (error != null) {
                                error.onResult(errorMsg);
                            }
                            return;
                        }
                    }
                    // 2. 业务内容处理
                    if (root.has("payload")) {
                        JsonObject payload = root.getAsJsonObject("payload");
                        java.util.Map<String, JsonElement> iatKeys = payload.asMap();
                        if (iatKeys.containsKey("iat")) {
                            String b64Text = payload.getAsJsonObject("iat").get("text").getAsString();
                            // The decoded text passes through parseRecognitionText before it
                            // becomes a list item with a random id.
                            String iatText = AiChatCallModelImplSpark.parseRecognitionText(new String(Base64.decode(b64Text, Base64.NO_WRAP), fullCharset));
                            Logger2.logDebug("AIChatCallModelImplSpark", "IAT (ASR): " + iatText);
                            AIChatListItem aiChatItem = new AIChatListItem(UUID.randomUUID().toString(), 0, iatText);
                            // pendingChatItems belongs to the model and nothing here removes
                            // items, so stateListener gets the whole growing list each time, not
                            // just the new item.
                            ArrayList<AIChatListItem> chatList = model.pendingChatItems;
                            chatList.add(aiChatItem);
                            StateCallback listener = model.stateListener;
                            if (listener != null) {
                                listener.handleResult(chatList);
                            }
                        } else if (iatKeys.containsKey("nlp")) {
                            String b64Text = payload.getAsJsonObject("nlp").get("text").getAsString();
                            String nlpText = new String(Base64.decode(b64Text, Base64.NO_WRAP), fullCharset);
                            // NLP chunks are concatenated across frames. The sum is what the
                            // tts-end step posts, and it is cleared only when a Bos event follows
                            // an Eos.
                            model.lastRecognizedText += nlpText;
                            Logger2.logDebug("AIChatCallModelImplSpark", "NLP: ".concat(nlpText));
                        } else if (iatKeys.containsKey("cbm_tool_pk")) {
                            String b64Text = payload.getAsJsonObject("cbm_tool_pk").get("text").getAsString();
                            Logger2.logDebug("AIChatCallModelImplSpark", "cbm_tool_pk: ".concat(new String(Base64.decode(b64Text, Base64.NO_WRAP), fullCharset)));
                        } else if (iatKeys.containsKey("cbm_command")) {
                            String b64Text = payload.getAsJsonObject("cbm_command").get("text").getAsString();
                            String commandText = new String(Base64.decode(b64Text, Base64.NO_WRAP), fullCharset);
                            // Status 0 starts a new command text, status 2 logs the text gathered
                            // so far before the last chunk is appended, and any other status just
                            // appends. For chunks A, B, C with status 0, 1, 2 the log shows AB and
                            // lastFinalText ends as ABC.
                            int status = payload.getAsJsonObject("cbm_command").get("status").getAsInt();
                            if (status != 0) {
                                if (status == 2) {
                                    Logger2.logDebug("AIChatCallModelImplSpark", "cbm_command: " + model.lastFinalText);
                                }
                            } else {
                                model.lastFinalText = "";
                            }
                            model.lastFinalText += commandText;
                        } else if (iatKeys.containsKey("cbm_llm")) {
                            String b64Text = payload.getAsJsonObject("cbm_llm").get("text").getAsString();
                            String llmText = new String(Base64.decode(b64Text, Base64.NO_WRAP), fullCharset);
                            // cbm_llm follows the same status rules using lastPartialText: 0
                            // clears it, 2 logs what came before this chunk, and every status
                            // appends.
                            int status = payload.getAsJsonObject("cbm_llm").get("status").getAsInt();
                            if (status != 0) {
                                if (status == 2) {
                                    Logger2.logDebug("AIChatCallModelImplSpark", "cbm_llm: " + model.lastPartialText);
                                }
                            } else {
                                model.lastPartialText = "";
                            }
                            model.lastPartialText += llmText;
                            Logger2.logDebug("AIChatCallModelImplSpark", "cbm_llm: " + llmText + " status = " + status);
                        } else if (iatKeys.containsKey("tts")) {
                            JsonObject tts = payload.getAsJsonObject("tts");
                            // Each tts frame's audio goes to playTts as soon as it is decoded, in
                            // frame order; a missing or empty audio string is skipped, but the
                            // status check still runs.
                            if (tts.has("audio")) {
                                String b64 = tts.get("audio").getAsString();
                                if (!TextUtils.isEmpty(b64)) {
                                    model.playTts(Base64.decode(b64, Base64.NO_WRAP));
                                }
                            }
                            // 合成结束后在主线程处理本轮文本
                            if (tts.has("status") && tts.get("status").getAsInt() == 2) {
                                // The text is read into a local before posting, so a later Bos
                                // that clears lastRecognizedText cannot change what this turn
                                // hands on.
                                String txt = model.lastRecognizedText;
                                ((Handler) DefaultListenerHolder.defaultClickListener.target).post(new n_2(model, 24, txt));
                            }
                        } else if (iatKeys.containsKey("event")) {
                            String b64Text = payload.getAsJsonObject("event").get("text").getAsString();
                            // The event text is itself Base64 of a JSON object, and only its key
                            // field is used.
                            JsonObject eventJson = (JsonObject) gson.fromJson(new String(Base64.decode(b64Text, Base64.NO_WRAP), fullCharset), JsonObject.class);
                            if (eventJson.has("key")) {
                                String key = eventJson.get("key").getAsString();
                                Logger2.logDebug("AIChatCallModelImplSpark", "VAD Event: " + key);
                                // Eos arms stopRequested, and only an armed Bos clears the turn's
                                // text and releases the player. Nothing in this listener resets
                                // stopRequested, so after the first Eos every Bos does this.
                                if ("Eos".equals(key)) {
                                    model.stopRequested = true;
                                }
                                // 用户再次开口时清空文本并停止播放
                                if ("Bos".equals(key) && model.stopRequested) {
                                    model.lastRecognizedText = "";
                                    model.releasePlayer();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    a0_2.r(e, new StringBuilder("handleJsonMsg error: "), "AIChatCallModelImplSpark");
                }
                return;
            default:
                super.onMessage(webSocket, bytes);
                return;
        }
    }

    // 收到文本消息
    @Override
    public final void onMessage(WebSocket webSocket, String message) {
        // Text frames carry JSON with an integer code where 0 means success. Type 1 drops text
        // frames and handles only binary ones.
        switch (this.type) {
            case 0:
                {
                    AiChatCallModelImpl model = (AiChatCallModelImpl) this.instance;
                    Logger2.logDebug("AIChatCallModelImplIfApi", "handleJsonMsg: ".concat(message));
                    try {
                        JsonObject json = (JsonObject) GsonHolder.gson.fromJson(message, JsonObject.class);
                        // A frame without code makes get return null, and the resulting
                        // NullPointerException is caught below, so that frame is dropped.
                        int code = json.get("code").getAsInt();
                        if (code != 0) {
                            ErrorMsg errmsg = new ErrorMsg("AIChatCallModelImplIfApi", code, json.get("message").getAsString());
                            LiveDataCallback callback = model.primaryListener;
                            if (callback != null) {
                                callback.onResult(errmsg);
                            }
                        } else if (json.has("data")) {
                            JsonObject data = json.getAsJsonObject("data");
                            if (data.has("result")) {
                                JsonObject result = data.getAsJsonObject("result");
                                // parseResultText from IfApiAsrModel is reused here to read the
                                // result for the type 0 model.
                                String text = IfApiAsrModel.parseResultText(result);
                                // Only non-empty results with sub_end true are posted; results
                                // with sub_end false are dropped. A result that lacks sub_end
                                // throws, and that exception is caught too.
                                if (!TextUtils.isEmpty(text) && result.get("sub_end").getAsBoolean()) {
                                    ((Handler) DefaultListenerHolder.defaultClickListener.target).post(new n_2(model, 22, text));
                                }
                            }
                        }
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("handleJsonMsg error: "), "AIChatCallModelImplIfApi");
                    }
                    return;
                }
            case 1:
                return;
            case 2:
                {
                    Logger2.logDebug("ASRModelImplIfApi", "WebSocket onMessage: ".concat(message));
                    IfApiAsrModel listener = (IfApiAsrModel) this.instance;
                    try {
                        Gson gson = GsonHolder.gson;
                        JsonObject json = (JsonObject) gson.fromJson(message, JsonObject.class);
                        int code = json.get("code").getAsInt();
                        // The map view is used only to test for keys; values are still read from
                        // json.
                        java.util.Map<String, JsonElement> jsonObject = json.asMap();
                        if (code != 0) {
                            // A server error without message is still reported, with the text
                            // unknown error.
                            String errMsg = "unknown error";
                            if (jsonObject.containsKey("message")) {
                                errMsg = json.get("message").getAsString();
                            }
                            Logger2.logError("ASRModelImplIfApi", "ASR Error code: " + code + ", message: " + errMsg);
                            ErrorMsg errmsg = new ErrorMsg("ASRModelImplIfApi", code, errMsg);
                            VoiceResultCallback errlistener = listener.errorListener;
                            if (errlistener != null) {
                                errlistener.onResult(errmsg);
                            }
                            return;
                        } else if (jsonObject.containsKey("data")) {
                            JsonObject data = json.getAsJsonObject("data");
                            if (data.has("result")) {
                                JsonObject result = data.getAsJsonObject("result");
                                String text = IfApiAsrModel.parseResultText(result);
                                if (!TextUtils.isEmpty(text)) {
                                    boolean subEnd = result.get("sub_end").getAsBoolean();
                                    // sub_end true gives state 2 and false gives state 1; a result
                                    // that ends a sentence yields ASRData(2, text).
                                    int state = subEnd ? 2 : 1;
                                    ASRData asrData = new ASRData(state, text);
                                    ValueCallback listener2 = listener.resultListener;
                                    if (listener2 != null) {
                                        listener2.onResult(asrData);
                                    }
                                    // 一句话结束后暂停
                                    if (subEnd) {
                                        // pauseCall runs only after resultListener has received
                                        // the result, so the listener sees the sentence before the
                                        // model pauses.
                                        listener.pauseCall();
                                    }
                                }
                            }
                            return;
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("handleJsonMsg error: "), "ASRModelImplIfApi");
                        return;
                    }
                }
            case 3:
                {
                    FreeTalkRtasrModel model = (FreeTalkRtasrModel) this.instance;
                    Logger2.logDebug("FreeTalkModelImplIfApi", "handleJsonMsg: ".concat(message));
                    try {
                        JsonObject json = (JsonObject) GsonHolder.gson.fromJson(message, JsonObject.class);
                        JsonElement codeElement = json.get("code");
                        java.util.Map<String, JsonElement> jsonObject = json.asMap();
                        int code = codeElement.getAsInt();
                        // When a frame has no sid the previous value stays, so the model keeps the
                        // last sid the server sent.
                        model.sid = jsonObject.containsKey("sid") ? json.get("sid").getAsString() : model.sid;
                        if (code != 0) {
                            String errMsg;
                            if (jsonObject.containsKey("message")) {
                                errMsg = json.get("message").getAsString();
                            } else {
                                errMsg = "unknown error";
                            }
                            Logger2.logError("FreeTalkModelImplIfApi", "RTASR Error code: " + code + ", message: " + errMsg);
                            ErrorMsg errmsg = new ErrorMsg("FreeTalkModelImplIfApi", code, errMsg);
                            LiveDataCallback errlistener = model.statusListener;
                            if (errlistener != null) {
                                errlistener.onResult(errmsg);
                            }
                        } else if (jsonObject.containsKey("data")) {
                            JsonObject data = json.getAsJsonObject("data");
                            if (data.has("result")) {
                                JsonObject result = data.getAsJsonObject("result");
                                String text = FreeTalkRtasrModel.parseResultText(result);
                                // Empty text produces no result and leaves the current pid
                                // untouched.
                                if (!TextUtils.isEmpty(text)) {
                                    boolean subEnd = result.get("sub_end").getAsBoolean();
                                    int state;
                                    if (subEnd) {
                                        state = 2;
                                    } else {
                                        state = 1;
                                    }
                                    // 同一句话的中间结果和最终结果共用一个 pid
                                    if (state == 1) {
                                        if (model.pid == null) {
                                            model.pid = UUID.randomUUID().toString();
                                        }
                                    } else if (model.pid == null) {
                                        model.pid = UUID.randomUUID().toString();
                                    }
                                    // The pid is copied before it is cleared, so the final result
                                    // still carries it.
                                    String pid = model.pid;
                                    if (subEnd) {
                                        model.pid = null;
                                    }
                                    // parseLanguage reads the language from the same result
                                    // object, and that language goes along with each result.
                                    model.onResultReceived(state, pid, text, FreeTalkRtasrModel.parseLanguage(result));
                                }
                            }
                        }
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("handleJsonMsg error: "), "FreeTalkModelImplIfApi");
                    }
                    return;
                }
            default:
                {
                    RtasrModelImpl3 model = (RtasrModelImpl3) this.instance;
                    Logger2.logDebug("RTASRModelImplIfApi", "handleJsonMsg: ".concat(message));
                    try {
                        JsonObject json = (JsonObject) GsonHolder.gson.fromJson(message, JsonObject.class);
                        JsonElement codeElement = json.get("code");
                        java.util.Map<String, JsonElement> jsonObject = json.asMap();
                        int code = codeElement.getAsInt();
                        // As with type 3, sid keeps its previous value when a frame lacks one.
                        model.sid = jsonObject.containsKey("sid") ? json.get("sid").getAsString() : model.sid;
                        if (code != 0) {
                            String errMsg;
                            if (jsonObject.containsKey("message")) {
                                errMsg = json.get("message").getAsString();
                            } else {
                                errMsg = "unknown error";
                            }
                            Logger2.logError("RTASRModelImplIfApi", "RTASR Error code: " + code + ", message: " + errMsg);
                            ErrorMsg errmsg = new ErrorMsg("RTASRModelImplIfApi", code, errMsg);
                            ResultCallback errlistener = model.startListener;
                            if (errlistener != null) {
                                errlistener.onResult(errmsg);
                            }
                        } else if (jsonObject.containsKey("data")) {
                            JsonObject data = json.getAsJsonObject("data");
                            if (data.has("result")) {
                                JsonObject result = data.getAsJsonObject("result");
                                String text = RtasrModelImpl3.parseResultText(result);
                                // Empty text skips the whole block, so neither pid nor lastData
                                // changes.
                                if (!TextUtils.isEmpty(text)) {
                                    int state;
                                    if (result.get("sub_end").getAsBoolean()) {
                                        state = 2;
                                    } else {
                                        state = 1;
                                    }
                                    // languageName and accentName are also the source and target
                                    // passed to toLanguageCode for translation below.
                                    RTASRData rtasrData = new RTASRData(model.callerView, model.sid, state, model.languageName, text, 0, model.accentName, "");
                                    // 取第一个词的角色（说话人）
                                    if (result.has("ws")) {
                                        JsonArray words = result.getAsJsonArray("ws");
                                        // A missing ws, cw or rl, or an empty array, leaves the
                                        // role as the constructor set it. Only the first candidate
                                        // of the first word is read.
                                        if (words.asList().size() > 0) {
                                            JsonObject word = ((JsonElement) words.asList().get(0)).getAsJsonObject();
                                            if (word.has("cw")) {
                                                JsonArray candidates = word.getAsJsonArray("cw");
                                                if (candidates.asList().size() > 0) {
                                                    JsonObject candidate = ((JsonElement) candidates.asList().get(0)).getAsJsonObject();
                                                    if (candidate.has("rl")) {
                                                        try {
                                                            // rl is read through getAsString and then parsed, so
                                                            // both a JSON number and a numeric string produce
                                                            // the role.
                                                            rtasrData.setRole(Integer.parseInt(candidate.get("rl").getAsString()));
                                                        } catch (Exception e) {
                                                            // 角色不是数字时忽略
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A partial result takes the current pid, creating one if
                                    // needed. A final result takes whatever pid is current, which
                                    // is null when no partial came before it, then clears the pid
                                    // and becomes lastData for onClosed.
                                    if (state == 1) {
                                        if (model.pid == null) {
                                            model.pid = UUID.randomUUID().toString();
                                        }
                                        rtasrData.setPid(model.pid);
                                    }
                                    if (state == 2) {
                                        rtasrData.setPid(model.pid);
                                        model.pid = null;
                                        model.lastData = rtasrData;
                                    }
                                    // Only final results are translated, and only when useCache is
                                    // set. Partial results, and every result when useCache is off,
                                    // go straight to notifyResult.
                                    if (model.useCache && state == 2) {
                                        Logger2.logDebug("RTASRModelImplIfApi", "start translate");
                                        String from = RtasrModelImpl3.toLanguageCode(model.languageName);
                                        String to = RtasrModelImpl3.toLanguageCode(model.accentName);
                                        // 源语言与目标语言相同（中文除外）时不翻译，直接用原文
                                        if (from != null && from.equals(to) && !from.equals("zh")) {
                                            // The result is delivered as already translated, with
                                            // transData set to the text plus one space; from en to
                                            // en, hello gives transData hello followed by a space.
                                            rtasrData.setTranState(2);
                                            rtasrData.setTransData(rtasrData.getData() + " ");
                                            model.notifyResult(rtasrData);
                                        } else {
                                            // A null source code, a zh pair or differing codes all
                                            // reach the translator, which gets the model and this
                                            // result object through g_2. Nothing is delivered
                                            // directly in this branch.
                                            model.translator.translate(model.callerView, from, to, text,
                                                    new com.jieli.bluetooth.tool.callback.g_2(model, 15, rtasrData));
                                        }
                                    } else {
                                        model.notifyResult(rtasrData);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("handleJsonMsg error: "), "RTASRModelImplIfApi");
                    }
                    return;
                }
        }
    }

    // 连接已打开
    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        // Open sets the flag that close and failure clear: connected for type 0 and the default,
        // sessionReady for type 2, ready for type 3.
        switch (this.type) {
            case 0:
                ((AiChatCallModelImpl) this.instance).connected = true;
                return;
            case 1:
                AiChatCallModelImplSpark wssim = (AiChatCallModelImplSpark) this.instance;
                wssim.connected = true;
                // These counters are reset on every open, so a reconnect starts with frame index
                // 0, no pending audio and a zero send time instead of carrying over the previous
                // session's values.
                wssim.frameIndex = 0;
                wssim.pendingAudio = null;
                wssim.lastSendTime = 0L;
                // callStateListener is told RUNNING before recording starts.
                StateInfo stateInfo = new StateInfo(TaskState.RUNNING);
                StateCallback listener = wssim.callStateListener;
                if (listener != null) {
                    listener.handleResult(stateInfo);
                }
                Logger2.logDebug("AIChatCallModelImplSpark", "WebSocket onOpen");
                AiChatCallModelImplSpark wssim2 = (AiChatCallModelImplSpark) this.instance;
                // Recording starts only when the service is bound and its reference is non-null;
                // otherwise the socket is open but no recording starts from here.
                if (wssim2.serviceBound) {
                    AiCallRecordService aiCallRecordService = wssim2.recordService;
                    if (aiCallRecordService != null) {
                        aiCallRecordService.startRecording();
                    }
                }
                return;
            case 2:
                Logger2.logDebug("ASRModelImplIfApi", "WebSocket onOpen");
                ((IfApiAsrModel) this.instance).sessionReady = true;
                return;
            case 3:
                Logger2.logDebug("FreeTalkModelImplIfApi", "WebSocket onOpen");
                ((FreeTalkRtasrModel) this.instance).ready = true;
                return;
            default:
                Logger2.logDebug("RTASRModelImplIfApi", "WebSocket onOpen");
                ((RtasrModelImpl3) this.instance).connected = true;
                return;
        }
    }
}
