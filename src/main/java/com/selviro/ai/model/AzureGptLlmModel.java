/*
 * Sends a chat question to a Retrofit-backed chat-completions endpoint and reports back through
 * ResultCallback2 listeners. start() wraps the question with a fixed system prompt and hands the
 * message list to setVocabulary(). setVocabulary() sets the running flag, builds the shared API
 * client in AzureChatHolder on first use, then enqueues the call with a GptChatCallback. While
 * running is set, any further request is refused. stop() cancels the stored call and clears the
 * flag.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;

import app.aiapi.AzureChatApi;
import app.aiapi.AzureChatHolder;
import app.audio.LogUtil;
import app.logging.LogSink;
import app.net.ClientPlugin;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AzureGptLlmModel implements SpeechModel {
    /**
     * Null until the first request; replaced by each request that setVocabulary() accepts.
     */
    public Call call;
    public ResultCallback2 errorCallback;
    public ResultCallback2 resultCallback;
    /**
     * Volatile so a write made on one thread is seen by isBusy() and setVocabulary() on another.
     */
    public volatile boolean running = false;

    /**
     * Wraps the message in an ErrorMsg with code -1 and passes it to the model's resultCallback.
     * It does nothing when no result listener is set.
     */
    public static void notifyError(AzureGptLlmModel model, String message) {
        ResultCallback2 callback = model.resultCallback;
        if (callback != null) {
            callback.onResult(new ErrorMsg("LLMModelImplGptAzure", -1, message));
        }
    }

    @Override
    public final boolean isBusy() {
        return running;
    }

    @Override
    public final void start(String question) {
        // Builds a two-message list: the fixed system prompt first, then the user's question.
        ArrayList<ChatGptMessages> vocabulary = new ArrayList<>();
        ChatGptMessages systemMsg = new ChatGptMessages("system", "You are a assistant.");
        ChatGptMessages userMsg = new ChatGptMessages("user", question);
        vocabulary.add(systemMsg);
        vocabulary.add(userMsg);

        // This body only carries the list through; setVocabulary() receives body.getMessages() and
        // builds a fresh request body of its own.
        ChatCompletionsAzureRequestBody body = new ChatCompletionsAzureRequestBody();
        body.setMessages(vocabulary);
        // 执行异步请求
        setVocabulary(body.getMessages());
    }

    @Override
    public final void stop() {
        // Only a call that exists and is not already cancelled is cancelled. running is cleared
        // either way, so a new request can start.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        running = false;
    }

    @Override
    public final void setResultListener(ResultCallback2 callback) {
        resultCallback = callback;
    }

    @Override
    public final void setVocabulary(List messages) {
        // A request made while another is running is logged and dropped, not queued. running stays
        // true until something clears it, such as stop().
        if (running) {
            LogUtil.logError("LLMModelImplGptAzure", "session not finished");
            return;
        }
        running = true;

        // 初始化请求体
        ChatCompletionsAzureRequestBody request = new ChatCompletionsAzureRequestBody();
        request.setMessages(messages);

        // The API instance is built once and cached in AzureChatHolder. The timeouts, logging
        // interceptor and base URL set below therefore take effect only for the first request.
        if (AzureChatHolder.chatApi == null) {
            // 创建 HTTP 客户端
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogSink(7));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // The shared builder held by AzureChatHolder is configured in place rather than a new
            // one being created.
            OkHttpClient.Builder okHttpBuilder = AzureChatHolder.client;
            okHttpBuilder.hostnameVerifier(new ClientPlugin());
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Connect, read and write timeouts are each 300 seconds.
            okHttpBuilder.connectTimeout(300L, timeUnit);
            okHttpBuilder.readTimeout(300L, timeUnit);
            okHttpBuilder.writeTimeout(300L, timeUnit);
            okHttpBuilder.interceptors().add(loggingInterceptor);

            // 创建请求构建器
            OkHttpClient okHttpClient = okHttpBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(okHttpClient);
            // A JVM system property can override the base URL; otherwise a default gateway is
            // used.
            retrofitBuilder.baseUrl(System.getProperty("shesheng.azure.chat.base", "https://llm-gateway.example"));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            // 创建 API 接口实例
            AzureChatHolder.chatApi = (AzureChatApi) retrofitBuilder.build().create(AzureChatApi.class);
        }

        // 发起请求
        call = AzureChatHolder.chatApi.chatCompletions("2024-02-15-preview", request);
        // call is kept so stop() can cancel it. The response is handled asynchronously by
        // GptChatCallback.
        call.enqueue(new GptChatCallback(this));
    }

    @Override
    public final void setErrorListener(ResultCallback2 callback) {
        this.errorCallback = callback;
    }
}
