package com.selviro.ai.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import java.util.concurrent.ExecutorService;

import app.callback2.CallbackDispatcher;

/*
 * 记录数据
 */
public class CardRecordViewModel extends ViewModel {
	
	public c0_2 statusLiveData;
	public c0_2 transLiveData;
	public c0_2 saveResultLiveData;
	public c0_2 draftsLiveData;
	public c0_2 deleteResultLiveData;
	public c0_2 loadingLiveData;
	public final CallbackDispatcher executor;
	/** The same dispatcher under the name the record screen's listener reads. */
	public final CallbackDispatcher a;
	/** Set while the recording is paused. */
	public volatile boolean paused;
	/**
	 * -1 means no draft is current. The draft-deleted callback resets it to this value.
	 */
	public long currentId = -1L;

	public CardRecordViewModel() {
		executor = new CallbackDispatcher(20);
		a = executor;
		new com.google.gson.internal.b_2(19, this);
	}

	/** The recording goes on after a pause. */
	public final void resume() {
		paused = false;
	}

	public final boolean hasPendingWork() {
		return false;
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		CallbackDispatcher tasks = this.executor;
		if (tasks != null) {
			ExecutorService executorService = (ExecutorService) tasks.secondArg;
			if (executorService != null && !executorService.isShutdown()) {
				executorService.shutdown();
			}
		}
	}
}
