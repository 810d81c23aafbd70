package com.selviro.ai.viewmodel;

public class UserViewModel2 extends androidx.lifecycle.ViewModel {

	public PermissionResultCallback repository;

	public androidx.lifecycle.c0_2 dataLiveData;

	public androidx.lifecycle.c0_2 loadingLiveData;
	public androidx.lifecycle.c0_2 errorLiveData;


	public boolean loaded = false;

	/**
	 * Created on the first call and reused after that. The null check has no locking.
	 */
	public final androidx.lifecycle.c0_2 getDataLiveData() {
		if (dataLiveData == null) {
			dataLiveData = new androidx.lifecycle.c0_2();
		}
		return dataLiveData;
	}


}
