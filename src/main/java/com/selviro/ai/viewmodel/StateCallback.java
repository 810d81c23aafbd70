/*
 * Posts a backend result to a MainViewModel holder. Kind 0 sends a List to listLiveData, and any
 * other kind sends a StateInfo to stateLiveData.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.StateInfo;

import java.util.ArrayList;
import java.util.List;

public final class StateCallback {

    public final MainViewModel owner;

    public final int kind;

    public StateCallback(MainViewModel owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    public final void handleResult(Object result) {
        switch (kind) {
            case 0:
                List list = (List) result;
                // A copy is posted, so later edits to the passed list do not reach the posted
                // value.
                owner.listLiveData.postValue(new ArrayList<>(list));
                break;
            default:
                StateInfo state = (StateInfo) result;
                owner.stateLiveData.postValue(state);
                break;
        }
    }
}
