/*
 * Gson type token for parsing JSON into a List<AIChatListItem> of chat items.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListTypeToken extends TypeToken<List<AIChatListItem>> {
    public ChatListTypeToken() {}
}
