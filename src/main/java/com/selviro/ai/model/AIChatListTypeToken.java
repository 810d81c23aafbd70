package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import token.JsonTypeToken;

/**
 * Keeps the generic type List<AIChatListItem> for JSON parsing, since it is erased at runtime.
 */
class AIChatListTypeToken extends JsonTypeToken<List<AIChatListItem>> {
}
