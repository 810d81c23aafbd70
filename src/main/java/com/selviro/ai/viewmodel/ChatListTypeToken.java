package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/*
 * 用于获取 List<ChatListItem> 的泛型类型
 */
class ChatListTypeToken extends TypeTokenBase<List<ChatListItem>> {
	
	/**
	 * The subclass preserves List<ChatListItem> at runtime through its generic superclass.
	 */
	public ChatListTypeToken() {
	}

}
