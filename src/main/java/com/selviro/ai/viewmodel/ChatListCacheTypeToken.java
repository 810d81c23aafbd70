package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import vb.a_2;

/**
 * Subclassed only to fix List<ChatListItem> as the type argument.
 */
class ChatListCacheTypeToken extends a_2<List<ChatListItem>> {
    public ChatListCacheTypeToken() {}
}
