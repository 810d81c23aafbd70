/*
 * Runs an AI voice call. isAvailable starts the call: it plays a notification sound, then starts
 * and binds AiCallRecordService, then posts a DispatchRunnable of kind 10 with this model 500 ms
 * later. onClean stops the chat model, unbinds and stops the service, detaches the TTS listener,
 * stops the RTASR engine and finishes the encoder. pause and clearHistory mute and unmute
 * recording through callService. loadHistory appends the in-memory history to the JSON list cached
 * in shared preferences and writes the merged list back. Three listener setters store their
 * callbacks in fields; setPrimaryListener has an empty body.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.picture.AppContext;
import app.audio.AudioFocusHelper;
import app.audio.DefaultListenerHolder;
import app.audio.GsonHolder;
import app.audio.LogUtil;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import config.AnalyticsConfig;

/**
 * AI聊天通话模型实现
 */
public final class AiChatCallModelImpl3 implements ChatModelApi {

	public final String language = "en";                             // 语言设置

	/**
	 * Volatile, so a write on one thread is seen by others. Once it is true, isAvailable logs an
	 * error and returns without starting a second call.
	 */
	public volatile boolean aiCalling = false;                                              // AI通话状态标志
	public volatile boolean stopped =false;                                                 // 停止状态标志
	public final boolean autoPlay = true;
	/**
	 * bindService in isAvailable and unbindService in onClean take this same instance, which
	 * Android requires for unbinding to match the binding.
	 */
	public final androidx.room.v serviceConnection;                 // 服务连接回调
	/** The RTASR session started (com.galvozo.fota.DispatchRunnable kind 10). */
	public volatile boolean started;
	/**
	 * onClean unbinds only while this is true and then clears it, so a second onClean does not
	 * unbind again.
	 */
	public boolean serviceBound = false;                                                  // 服务绑定状态

	public StateCallback modelCallback;
	public LiveDataCallback callback;
	public StateCallback viewModel;
	/**
	 * Null until assigned from outside this class; pause and clearHistory skip their calls while
	 * it is null.
	 */
	public AiCallRecordService callService;                                                // AI通话录音服务
	/**
	 * loadHistory appends these items to the cached list before writing it back.
	 */
	public final ArrayList history = new ArrayList<>();
	/**
	 * May stay null; onClean stops it only when it is set.
	 */
	public RTASR rtasr;                                                                 // RTASR引擎
	public final AudioEncoder encoder;
	public final AzureGptLlmModel chatModel;
	public final Context context;

    /**
     * 默认构造函数
     * 初始化AI聊天通话模型的所有组件
     */
    public AiChatCallModelImpl3() {
		this.serviceConnection = new androidx.room.v(3, this);
		this.context = AppContext.context;
		this.encoder = new AudioEncoder(5, 7);
		this.chatModel = new AzureGptLlmModel();
		this.chatModel.resultCallback = new com.google.android.material.textfield.h(7, this);
		this.chatModel.errorCallback = new com.google.gson.internal.b_2(9);
	}

    @Override
    public final void setPrimarySecondListener(StateCallback listener) {
        this.modelCallback = listener;
    }

    @Override
    public final void loadHistory() {
        // The empty default stands for no cache; the isEmpty check then skips parsing and the list
        // starts empty.
        String json = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("ai_chat_cache", "");
        List<AIChatListItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Type type2 = new AIChatListTypeToken4().getType();
            // Cached items come first and history is appended after them. Example: if the cache
            // holds A,B and history holds C, the stored list becomes A,B,C.
            list = (List<AIChatListItem>) GsonHolder.gson.fromJson(json, type2);
        }
        list.addAll(history);
        AnalyticsConfig p2 = AnalyticsConfig.getInstance();
        Type listType = new AiChatListTypeToken().getType();
        // Overwrites the cache under the same key; history itself is left unchanged.
        p2.putString("ai_chat_cache", GsonHolder.gson.toJson(list, listType));
    }

    @Override
    public final void clearHistory() {
        // Does nothing until callService is set, as with pause.
        if (callService != null) {
            callService.unMuteRecording();
        }
    }

    @Override
    public final void isAvailable() {
        LogUtil.logDebug("AIChatCallModelImpl", "startAICall");
        // A repeat call logs the flag and returns before any service is started or bound.
        if (this.aiCalling) {
            LogUtil.logError("AIChatCallModelImpl", "startAICall isAiCall:" + this.aiCalling);
            return;
        }
        // Set before the service steps, so any later call stops at the guard above.
        this.aiCalling = true;
        AudioFocusHelper.playNotificationSound(this.context);
        Intent serviceIntent = new Intent(this.context, AiCallRecordService.class);
        // Starting as well as binding keeps the service alive after unbinding, which is why
        // onClean also calls stopService. The flag 1 passed to bindService is
        // Context.BIND_AUTO_CREATE.
        this.context.startService(serviceIntent);
        this.context.bindService(serviceIntent, this.serviceConnection, 1);
        // Instead of running inline, the next step of the call is posted to run 500 ms later,
        // after the sound and the service requests.
        DefaultListenerHolder.defaultClickListener.postDelayedTask(new com.galvozo.fota.DispatchRunnable(10, this), 500L);
    }

    @Override
    public final void attachListener(LiveDataCallback listener) {
        this.callback = listener;
    }

    @Override
    public final void attachSecondListener(StateCallback listener) {
        this.viewModel = listener;
    }

    /**
     * 释放资源
     * 清理所有资源，包括服务和引擎
     */
    @Override
    public final void onClean() {
        Context context = this.context;
        this.chatModel.stop();
        LogUtil.logDebug("AIChatCallModelImpl", "Cancelled current LLM call");
        // Unbinding a connection that is not bound throws IllegalArgumentException, so this runs
        // only while serviceBound is true.
        if (this.serviceBound) {
            context.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        // Needed even after unbinding, because the startService call in isAvailable keeps the
        // service running on its own.
        context.stopService(new Intent(context, AiCallRecordService.class));
        TtsManagerHolder.instance.setListener(null);
        RTASR rTASR = this.rtasr;
        if (rTASR != null) {
            rTASR.stop();
        }
        this.stopped = false;
        this.encoder.finish();
    }

    @Override
    public final void pause() {
        if (this.callService != null) {
            // clearHistory undoes this by calling unMuteRecording on the same service.
            this.callService.muteRecording();
        }
    }

	/**
	 * Ignores its argument; attachListener is the setter that stores a LiveDataCallback.
	 */
	@Override
	public final void setPrimaryListener(LiveDataCallback listener) {
	}
}
