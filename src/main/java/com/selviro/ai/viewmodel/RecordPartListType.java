package com.selviro.ai.viewmodel;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Lets the part-list JSON parse into typed RecordPartListItem elements.
 */
class RecordPartListType extends TypeTokenBase<List<RecordPartListItem>> {
   public RecordPartListType() {
      super();
   }
}
