/*
 * Captures the generic type List<AIChatListItem> so Gson can parse chat lists.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AiChatListType extends TypeToken<List<AIChatListItem>> {
    public AiChatListType() {
    }
}
