/*
 * A second TypeToken subclass capturing List<AIChatListItem>, for any Gson call that needs that
 * generic type.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AIChatListTypeTokenAlt extends TypeToken<List<AIChatListItem>> {
    public AIChatListTypeTokenAlt() {
    }
}
