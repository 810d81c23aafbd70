package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Supplies the generic ChatListItem list type for Gson serialization and parsing.
 */
class ChatListSnapshotTypeToken extends TypeTokenBase<List<ChatListItem>> {
    public ChatListSnapshotTypeToken() {
    }
}
