package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Subclassing fixes List<AIChatListItem> in the class signature, so the element type is readable
 * at runtime.
 */
class AIChatListTypeToken5 extends TypeTokenBase<List<AIChatListItem>> {
    public AIChatListTypeToken5() {}
}
