/*
 * Passes a callback value into one c0_2 holder, with kind fixing its type: kind 1 expects a
 * Boolean and any other kind an ErrorMsg. The class implements two callback interfaces, so one
 * instance can be registered as either listener.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.model.ResultCallback;

public final class LiveDataCallback implements ResultCallback, com.selviro.ai.model.ResultCallback2 {

    public final c0_2 liveData;
    public final int kind;

    public LiveDataCallback(c0_2 liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void onResult(Object value) {
        // The cast follows kind, so a kind-1 instance that receives an ErrorMsg throws
        // ClassCastException.
        switch (kind) {
            case 1:
                Boolean hasContent2 = (Boolean) value;
                liveData.i(hasContent2);
                break;
            default:
                ErrorMsg errorMsg = (ErrorMsg) value;
                liveData.i(errorMsg);
                break;
        }
    }
}
