package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * This subclass exists so the full generic type List<AIChatListItem> is kept at run time.
 */
class AiChatListType extends TypeTokenBase<List<AIChatListItem>> {
    public AiChatListType() {
    }
}
