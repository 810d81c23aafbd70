/*
 * Gson type token for reading a record's listData JSON as a List of RecordPartListItem.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RecordPartListType extends TypeToken<List<RecordPartListItem>> {
   public RecordPartListType() {
      super();
   }
}
