/*
 * Carries List<ChatListItem> for Gson; the record load parses listData with it.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListTypeToken4 extends TypeToken<List<ChatListItem>> {
    public ChatListTypeToken4() {
    }
}
