package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * Fixes the type argument List<AIChatListItem> in a subclass.
 */
class AiChatListItemListType extends vb.a_2<List<AIChatListItem>> {
    public AiChatListItemListType() {
    }
}
