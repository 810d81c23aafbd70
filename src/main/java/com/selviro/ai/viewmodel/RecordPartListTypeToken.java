/*
 * Gives Gson the List<RecordPartListItem> type that saveRecord uses to serialize record parts.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RecordPartListTypeToken extends TypeToken<List<RecordPartListItem>> {
    public RecordPartListTypeToken() {
    }
}
