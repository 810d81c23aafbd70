/*
 * Captures List<AIChatListItem> as a runtime type token for Gson deserialization.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AiChatListTypeToken extends TypeToken<List<AIChatListItem>> {
    public AiChatListTypeToken() {}
}
