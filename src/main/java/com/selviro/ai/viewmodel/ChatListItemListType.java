package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Captures the generic type List<ChatListItem> for JSON parsing.
 */
class ChatListItemListType extends TypeTokenBase<List<ChatListItem>> {
}
