/*
 * Holds the call-transcription list holder that CallTransInfoListCallback fills.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CallTransInfoListViewModel extends ViewModel {
    public androidx.lifecycle.c0_2 items;
}
