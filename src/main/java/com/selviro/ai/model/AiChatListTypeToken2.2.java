package com.selviro.ai.model;

import app.reflect.TypeTokenBase;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

/**
 * {@code List<AIChatListItem>} tipini çalışma zamanında taşıyan tip belirteci.
 */
class AiChatListTypeToken2 extends TypeTokenBase<List<AIChatListItem>> {
    /**
     * As a subclass it keeps List<AIChatListItem> in its generic superclass at runtime.
     */
    public AiChatListTypeToken2() {}
}
