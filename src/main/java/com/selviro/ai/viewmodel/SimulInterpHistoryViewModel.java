/*
 * Holds listLiveData, which MultiResultCallback's case 0 creates on first use.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

public class SimulInterpHistoryViewModel extends ViewModel {
	
	public c0_2 listLiveData;

	public SimulInterpHistoryViewModel() {
	}
	
}
