package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * The subclass fixes List<AIChatListItem> as its generic argument, so the element type stays
 * readable at run time.
 */
class AIChatListTypeToken3 extends TypeTokenBase<List<AIChatListItem>> {
    public AIChatListTypeToken3() {}
}
