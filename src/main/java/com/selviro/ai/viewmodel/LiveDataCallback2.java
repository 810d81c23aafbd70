/*
 * Forwards a value to one of AIChatViewModel's LiveData fields, chosen by kind.
 */
package com.selviro.ai.viewmodel;

import java.util.List;

/*
 * 按类型把结果分发到 AIChatViewModel 的 LiveData
 */
public final class LiveDataCallback2 {

	public final int kind;
	public final AIChatViewModel owner;

	public LiveDataCallback2(AIChatViewModel target, int disambiguator) {
		this.kind = disambiguator;
		this.owner = target;
	}

	public final void dispatch(Object value) {
		// Any kind other than 0 is treated as text, so a non-String value throws
		// ClassCastException.
		switch (kind) {
		case 0:
			owner.chatListLiveData.i((List<?>) value);
			return;
		default:
			owner.textLiveData.i((String) value);
			return;
		}
	}
}
