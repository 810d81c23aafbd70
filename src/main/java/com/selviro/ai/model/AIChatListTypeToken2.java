package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import reflect.TypeTokenBase;

import java.util.List;

/**
 * Subclass keeps List<AIChatListItem> in its superclass signature despite type erasure.
 */
class AIChatListTypeToken2 extends TypeTokenBase<List<AIChatListItem>> {
}
