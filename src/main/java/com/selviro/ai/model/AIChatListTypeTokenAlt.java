package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import token.JsonTypeToken;

/**
 * Same List<AIChatListItem> type as AIChatListTypeToken, with an explicit no-arg constructor.
 */
class AIChatListTypeTokenAlt extends JsonTypeToken<List<AIChatListItem>> {
    public AIChatListTypeTokenAlt() {
    }
}
