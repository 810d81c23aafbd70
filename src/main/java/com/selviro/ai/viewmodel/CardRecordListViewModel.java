/*
 * State for the record list screen: a delete flag starting at FALSE, and a record list created by
 * the first load.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CardRecordListViewModel extends ViewModel {
   public MutableLiveData deleteStatus;
   public androidx.lifecycle.c0_2 recordList;

   public CardRecordListViewModel() {
      this.deleteStatus = new MutableLiveData(Boolean.FALSE);
   }
}
