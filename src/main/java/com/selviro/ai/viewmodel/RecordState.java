/*
 * Five states a recording flow can be in, from IDLE to END.
 */
package com.selviro.ai.viewmodel;

public enum RecordState {
	
	IDLE,
	
	RECORDING,
	
	PAUSED,

	END,
	
	NEED_LANG
	
}
