/*
 * Gson TypeToken for List<SimulInterpListItem>, used by MultiResultCallback case 0 to parse a
 * stored list.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/*
 * 用于获取 List<SimulInterpListItem> 的泛型类型
 */
class SimulInterpListTypeToken extends TypeToken<List<SimulInterpListItem>> {
	
	public SimulInterpListTypeToken() {
	}

}
