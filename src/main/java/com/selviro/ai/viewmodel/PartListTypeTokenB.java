/*
 * Keeps the generic type List<RecordPartListItem> for Gson; RecordViewModel.saveRecord uses it to
 * serialize parts.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PartListTypeTokenB extends TypeToken<List<RecordPartListItem>> {
    public PartListTypeTokenB() {
    }
}
