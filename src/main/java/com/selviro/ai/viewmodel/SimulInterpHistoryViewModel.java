package com.selviro.ai.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class SimulInterpHistoryViewModel extends ViewModel {
	
	/**
	 * This is null until MultiResultCallback creates it for the first non-empty history record.
	 */
	public MutableLiveData listLiveData;

	public SimulInterpHistoryViewModel() {
	}
	
}
