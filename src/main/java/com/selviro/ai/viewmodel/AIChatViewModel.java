package com.selviro.ai.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.audio.LogUtil;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AiCallModel;
import com.selviro.ai.model.AiChatCallModel;
import com.selviro.ai.model.AiChatModelImpl;
import com.selviro.ai.model.AudioRecognizerModelImpl;
import com.selviro.ai.model.AIChatModelImpl;
import com.selviro.ai.model.IfApiAsrModel;
import com.selviro.ai.model.MsAsrModelImpl;
import com.selviro.ai.model.TtsModelImpl;

/**
 * AI对话交互模型。
 * <p>
 * 组合 {@link AiChatCallModel} 与 {@link AiCallModel}，
 * 并持有 {@link PlayStateListener} 跟随 TTS 播放状态更新列表项。
 */
public class AIChatViewModel extends ViewModel {

	public c0_2 statusLiveData;
	/*
	 * 当前播放状态监听器，WeakReference 内部持 ViewModel，在 {@link stopPlay} 中置 null
	 */
	public volatile PlayStateListener player = null;
	public final AiChatCallModel chatRepository;
	public final AiCallModel speechEngine;
	public c0_2 itemLiveData;
	public c0_2 textLiveData;
	public c0_2 chatListLiveData;

	/*
	 * 停止最后一条消息的播放状态，并停止 TTS 播放
	 */
	public final void stopPlay(PlayRunnable callback) {
		// Without an active player, the callback runs immediately. Otherwise it is handed to
		// stopTTS.
		if (player != null) {
			// 将当前播放消息的状态置为未播放
			PlayStateListener local = player;
			LogUtil.logDebug("AIChatViewModel", "stopPlay--->" + local.tag);
			// The item's playing flag is cleared and the listener unregistered before TTS is
			// stopped.
			local.onPlayEnd("AIChatViewModel");
			TtsManagerHolder.manager.stopTTS(callback);
			// Clearing player makes the next stopPlay take the no-player branch.
			player = null;
		} else {
			if (null != callback) {
				callback.run();
			}
		}
	}

	/*
	 * 根据配置开关选择对话模型与语音模型的组合
	 */
	public AIChatViewModel() {
		super();
		AppConfig ac = AppConfigHolder.config;
		boolean featureOn = ac.featureEnabled;
		boolean isOversea = ac.isOverseas;
		boolean useIfapi = ac.useIflyApi;
		// featureEnabled takes precedence over isOverseas, and useIfApi matters only overseas.
		// Feature on gives AiChatModelImpl(0) with MsAsrModelImpl. Overseas with useIfApi gives
		// AiChatModelImpl(1) with IfApiAsrModel. Overseas without it gives AiChatModelImpl(0) with
		// AudioRecognizerModelImpl. Otherwise AIChatModelImpl is paired with TtsModelImpl(1).
		if (featureOn) {
			AiChatModelImpl impl = new AiChatModelImpl(0);
			chatRepository = impl;
			MsAsrModelImpl asr = new MsAsrModelImpl();
			speechEngine = asr;
		} else if (isOversea) {
			if (useIfapi) {
				AiChatModelImpl impl = new AiChatModelImpl(1);
				chatRepository = impl;
				IfApiAsrModel asr = new IfApiAsrModel();
				speechEngine = asr;
			} else {
				AiChatModelImpl impl = new AiChatModelImpl(0);
				chatRepository = impl;
				AudioRecognizerModelImpl asr = new AudioRecognizerModelImpl();
				speechEngine = asr;
			}
		} else {
			AIChatModelImpl impl = new AIChatModelImpl();
			chatRepository = impl;
			TtsModelImpl tts = new TtsModelImpl(1);
			speechEngine = tts;
		}
	}

	/*
	 * 暂停语音模型
	 */
	public final void release() {
		speechEngine.pauseCall();
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		// The repository is cleaned before playback stops. stopPlay gets null, so there is no
		// callback to run.
		chatRepository.onClean();
		// 停止播放
		stopPlay(null);
	}
}
