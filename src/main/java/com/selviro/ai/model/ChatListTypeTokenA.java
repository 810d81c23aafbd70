/*
 * Gson TypeToken that captures List<AIChatListItem> so chat-list JSON keeps its element type.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class ChatListTypeTokenA extends com.google.gson.reflect.TypeToken<List<AIChatListItem>> {
    // 空类体即可完成泛型捕获
    public ChatListTypeTokenA() {}
}
