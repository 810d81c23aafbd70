/*
 * Captures List<ChatListItem> as a runtime type for Gson deserialization.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

class ChatListTypeToken3 extends com.google.gson.reflect.TypeToken<List<ChatListItem>> {
    public ChatListTypeToken3() {}
}
