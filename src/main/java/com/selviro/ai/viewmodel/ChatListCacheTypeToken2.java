/*
 * Captures the generic List<ChatListItem> type so Gson can read or write chat item lists.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListCacheTypeToken2 extends TypeToken<List<ChatListItem>> {
    public ChatListCacheTypeToken2() {
    }
}
