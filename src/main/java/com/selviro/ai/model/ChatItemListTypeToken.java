/*
 * Gson type token that captures List<AIChatListItem> so a JSON array can be parsed into chat
 * items.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatItemListTypeToken extends TypeToken<List<AIChatListItem>> {
    public ChatItemListTypeToken() {}
}
