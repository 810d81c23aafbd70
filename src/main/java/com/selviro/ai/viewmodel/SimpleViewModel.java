/*
 * A view model with one public liveData field and no behavior of its own.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SimpleViewModel extends ViewModel {

    public androidx.lifecycle.c0_2 liveData;

}
