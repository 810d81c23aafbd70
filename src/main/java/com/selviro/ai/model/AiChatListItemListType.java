/*
 * Gson TypeToken that describes a List of AIChatListItem for JSON conversion.
 */
package com.selviro.ai.model;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class AiChatListItemListType extends TypeToken<List<AIChatListItem>> {
    public AiChatListItemListType() {
    }
}
