/*
 * Captures the generic type List<AIChatListItem> so Gson can turn a JSON array into that list
 * type.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AIChatListTypeToken5 extends TypeToken<List<AIChatListItem>> {
    public AIChatListTypeToken5() {}
}
