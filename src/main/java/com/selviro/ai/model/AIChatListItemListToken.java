/*
 * Gson type token that keeps the generic type List<AIChatListItem> so JSON arrays can be read into
 * that list.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class AIChatListItemListToken extends com.google.gson.reflect.TypeToken<List<AIChatListItem>> {

    public AIChatListItemListToken() {
    }
}
