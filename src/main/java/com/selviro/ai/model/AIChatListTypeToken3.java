/*
 * Gson type token that captures List<AIChatListItem>, so a list is deserialized with its element
 * type.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AIChatListTypeToken3 extends TypeToken<List<AIChatListItem>> {
    public AIChatListTypeToken3() {}
}
