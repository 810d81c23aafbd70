package com.selviro.ai.viewmodel;

import app.aiapi.PermissionResultCallback;

public class UserViewModel2 extends androidx.lifecycle.ViewModel {

	public android.os.CountDownTimer repository;

	public androidx.lifecycle.c0_2 dataLiveData;

	public androidx.lifecycle.c0_2 loadingLiveData;
	public androidx.lifecycle.c0_2 errorLiveData;


	public boolean loaded = false;
	// The trial plan the user may activate (CallbackDispatcher4 kind 20 posts it) and the demo
	// video URL the help button opens.
	public androidx.lifecycle.c0_2 trialChargeInfo;
	public androidx.lifecycle.c0_2 urlLiveData;

	/**
	 * Created on the first call and reused after that. The null check has no locking.
	 */
	public final androidx.lifecycle.c0_2<java.util.List<com.selviro.ai.data.response.ChargeInfo>> getDataLiveData() {
		if (dataLiveData == null) {
			dataLiveData = new androidx.lifecycle.c0_2();
		}
		return dataLiveData;
	}



	public final androidx.lifecycle.c0_2 getLoadingLiveData() {
		if (loadingLiveData == null) {
			loadingLiveData = new androidx.lifecycle.c0_2();
		}
		return loadingLiveData;
	}

	/**
	 * Plans for this device; ChargeResponseCallback type 0 posts them to dataLiveData.
	 */
	public final void fetchCharges(String bid, String pid) {
		app.aiapi.OriginalSoundApi.getService().getChargeList(bid, pid).enqueue(new ChargeResponseCallback(this, 0));
	}

	/**
	 * The server settings; ChargeResponseCallback type 1 takes the demo video URL from them.
	 */
	public final void fetchNotices() {
		app.aiapi.OriginalSoundApi.getService().getSetInfo().enqueue(new ChargeResponseCallback(this, 1));
	}

	/**
	 * Asks whether the logged-in user may take the trial plan for this licence; without a user
	 * nothing is asked.
	 */
	public final void fetchUserEligibleForTrial() {
		com.selviro.ai.data.response.UserInfo user = com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.getUserInfo();
		if (user == null) {
			return;
		}
		app.aiapi.OriginalSoundApi.getService().checkTrialEligibility(user.getUid(), com.selviro.ai.manager.AuthManagerHolder.instance.license)
				.enqueue(new app.callback2.CallbackDispatcher4(20, this));
	}

	/**
	 * Orders the chosen plan; the reply (pay data and order id) goes to callback through
	 * CallbackDispatcher4 kind 19.
	 */
	public final void getPayData(String chargeId, String payType, String bid, String pid, String mac, String deviceName,
			app.callback.CallbackDispatcher callback) {
		com.selviro.ai.manager.AppConfig config = com.selviro.ai.manager.AppConfigHolder.appConfig;
		app.aiapi.OriginalSoundApi.getService().getChargePayData(chargeId, payType, bid, pid, mac, deviceName, "1",
				config.token, config.deviceId, config.accessKey).enqueue(new app.callback2.CallbackDispatcher4(19, callback));
	}

	/**
	 * Activates the trial plan (charge id "0") for this device; any failure goes to handler.
	 */
	public final void userTrialActivation(String bid, String pid, String mac, String deviceName, app.callback2.AuthPayErrorHandler handler) {
		com.selviro.ai.data.response.UserInfo user = com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.getUserInfo();
		com.selviro.ai.manager.AppConfig config = com.selviro.ai.manager.AppConfigHolder.appConfig;
		app.aiapi.OriginalSoundApi.getService().activateTrial(user == null ? "" : user.getUid(), "0",
				app.picture.AppContext.context.getPackageName(), bid, pid, mac, deviceName, "1",
				config.token, config.deviceId, config.accessKey).enqueue(new retrofit2.Callback() {
			@Override
			public void onResponse(retrofit2.Call call, retrofit2.Response response) {
				com.selviro.ai.data.response.CommonResponse body = (com.selviro.ai.data.response.CommonResponse) response.body();
				if (!response.isSuccessful() || body == null || body.getErrorCode() != 0) {
					handler.onError();
				}
			}

			@Override
			public void onFailure(retrofit2.Call call, Throwable error) {
				handler.onError();
			}
		});
	}
}
