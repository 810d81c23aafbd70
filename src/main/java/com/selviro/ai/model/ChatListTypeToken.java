package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Fixes List<AIChatListItem> as a runtime type for JSON parsing of the cached list.
 */
class ChatListTypeToken extends TypeTokenBase<List<AIChatListItem>> {
    public ChatListTypeToken() {}
}
