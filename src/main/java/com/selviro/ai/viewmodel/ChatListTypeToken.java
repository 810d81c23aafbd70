/*
 * Gson TypeToken subclass that keeps the List<ChatListItem> element type available at runtime.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/*
 * 用于获取 List<ChatListItem> 的泛型类型
 */
class ChatListTypeToken extends TypeToken<List<ChatListItem>> {
	
	public ChatListTypeToken() {
	}

}
