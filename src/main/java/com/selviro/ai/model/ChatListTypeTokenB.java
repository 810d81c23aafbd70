/*
 * Gson TypeToken that captures List<AIChatListItem> for deserializing chat-list JSON with its
 * generic type.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class ChatListTypeTokenB extends com.google.gson.reflect.TypeToken<List<AIChatListItem>> {
    // 空类体即可完成泛型捕获
    public ChatListTypeTokenB() {}
}
