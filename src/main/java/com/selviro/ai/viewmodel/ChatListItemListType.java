/*
 * Gson type token for reading JSON as a List of ChatListItem.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatListItemListType extends TypeToken<List<ChatListItem>> {
}
