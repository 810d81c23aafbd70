/*
 * Captures the generic type List<AIChatListItem> so Gson can deserialize a JSON array into it.
 */
package com.selviro.ai.model;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.AIChatListItem;

import java.util.List;

class SuccessCallback extends TypeToken<List<AIChatListItem>> {
    public SuccessCallback() {
    }
}
