package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import json.GenericTypeToken;

/**
 * Captures List<RecordPartListItem> as a runtime type for Gson part-list JSON.
 */
class PartListTypeTokenD extends GenericTypeToken<List<RecordPartListItem>> {
    public PartListTypeTokenD() {
    }
}
