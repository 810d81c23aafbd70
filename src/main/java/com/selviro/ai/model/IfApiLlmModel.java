/*
 * Sends a chat question to an LLM service. An OpenAI-style request is serialized to JSON,
 * Base64-encoded, and wrapped in an IflyAIChatRequest together with the app id. start() adds a
 * fixed system prompt and delegates to setVocabulary(), which owns the running flag and the stored
 * call that stop() cancels. The response goes to CallbackDispatcher4. Exceptions while building or
 * enqueuing the request are reported through notifyError().
 */
package com.selviro.ai.model;

import android.util.Base64;

import app.callback2.CallbackDispatcher4;
import app.aiapi.ApiClient;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.request.IflyAIChatRequest;
import com.selviro.ai.data.request.OpenAIChatRequestBody;

import app.audio.GsonHolder;
import app.audio.LogUtil;

import retrofit2.Call;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class IfApiLlmModel implements SpeechModel {
    public Call call;
    public ResultCallback2 resultCallback;
    public ResultCallback2 errorCallback;
    public volatile boolean running = false;

    @Override
    public final boolean isBusy() {
        return running;
    }

    @Override
    public final void start(String question) {
        ArrayList<ChatGptMessages> vocabulary = new ArrayList<>();
        ChatGptMessages sysMsg = new ChatGptMessages("system", "You are a assistant.");
        ChatGptMessages userMsg = new ChatGptMessages("user", question);
        vocabulary.add(sysMsg);
        vocabulary.add(userMsg);

        // 执行异步请求
        setVocabulary(vocabulary);
    }

    @Override
    public final void stop() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // Clearing running lets the next setVocabulary() through without waiting for the cancelled
        // call's callback.
        running = false;
    }

    @Override
    public final void setResultListener(ResultCallback2 callback) {
        resultCallback = callback;
    }

    @Override
    public final void setVocabulary(List messages) {
        // A second request is refused, not queued, while running is set.
        if (running) {
            LogUtil.logError("LLMModelImplIfApi", "session not finished");
            return;
        }
        running = true;

        // Any exception here clears running so the model can be used again, and the exception
        // message is passed on as an ErrorMsg.
        try {
            // 构建原始请求体
            OpenAIChatRequestBody originalRequest = new OpenAIChatRequestBody(messages);

            // 序列化为JSON字符串
            String originalJson = GsonHolder.gson.toJson(originalRequest);
            LogUtil.logDebug("LLMModelImplIfApi", "OpenAI JSON: " + originalJson);

            // 将JSON字符串转换为Base64
            byte[] originalBytes = originalJson.getBytes(StandardCharsets.UTF_8);
            String base64Config = Base64.encodeToString(originalBytes, Base64.NO_WRAP);

            // 创建IflyAI请求
            IflyAIChatRequest iflyRequest = new IflyAIChatRequest(Key.getIflyAppId(true), base64Config);

            // 执行请求
            call = ApiClient.getChatApi().chat(iflyRequest);
            call.enqueue(new CallbackDispatcher4(15, this));
        } catch (Exception e) {
            running = false;
            LogUtil.logError("LLMModelImplIfApi", "chat error: " + e.getMessage());
            notifyError(e.getMessage());
        }
    }

    @Override
    public final void setErrorListener(ResultCallback2 callback) {
        errorCallback = callback;
    }

    /**
     * Wraps the message in an ErrorMsg with code -1 and passes it to resultCallback; nothing
     * happens when no result listener is set. The message is null if the exception carried none.
     */
    public final void notifyError(String message) {
        ResultCallback2 callback = resultCallback;
        if (callback != null) {
            ErrorMsg error = new ErrorMsg("LLMModelImplIfApi", -1, message);
            callback.onResult(error);
        }
    }
}
