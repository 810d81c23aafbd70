/*
 * Gson TypeToken subclass whose getType() returns List<SimulInterpListItem>, so parsed elements
 * become SimulInterpListItem objects.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/*
 * 用于获取 List<SimulInterpListItem> 的泛型类型
 */
class SimulInterpListLoadTypeToken extends TypeToken<List<SimulInterpListItem>> {

	public SimulInterpListLoadTypeToken() {
	}

}
