/*
 * Gson type token for List<ChatListItem>, used by loadCache to read the cached JSON back.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListTypeToken2 extends TypeToken<List<ChatListItem>> {
    public ChatListTypeToken2() {}
}
