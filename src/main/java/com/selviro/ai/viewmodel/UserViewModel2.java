package com.selviro.ai.viewmodel;

public class UserViewModel2 extends androidx.lifecycle.ViewModel {

	public PermissionResultCallback repository;

	public androidx.lifecycle.MutableLiveData dataLiveData;

	public androidx.lifecycle.MutableLiveData loadingLiveData;
	public androidx.lifecycle.MutableLiveData errorLiveData;


	public boolean loaded = false;

	/**
	 * Created on the first call and reused after that. The null check has no locking.
	 */
	public final androidx.lifecycle.MutableLiveData getDataLiveData() {
		if (dataLiveData == null) {
			dataLiveData = new androidx.lifecycle.MutableLiveData();
		}
		return dataLiveData;
	}


}
