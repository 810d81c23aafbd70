package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Supplies the list type used when serializing record parts to listData.
 */
class RecordPartListTypeToken extends TypeTokenBase<List<RecordPartListItem>> {
    public RecordPartListTypeToken() {
    }
}
