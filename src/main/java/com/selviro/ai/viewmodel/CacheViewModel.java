package com.selviro.ai.viewmodel;

import java.util.Collections;
import java.util.LinkedHashMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CacheViewModel extends ViewModel {
   public MutableLiveData statusData;
   public MutableLiveData pendingData;

   public CacheViewModel() {
      Collections.synchronizedMap(new LinkedHashMap<>());
   }

   @Override
   public final void onCleared() {
      super.onCleared();
   }
}
