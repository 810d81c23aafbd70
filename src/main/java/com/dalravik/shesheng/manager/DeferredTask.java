/*
 * Holds the arguments of a saved-EQ query so it can be posted and run later. run passes the tag,
 * custom EQ index and callback to the static queryEqInfo of the model class that kind selects.
 */
package com.dalravik.shesheng.manager;

import com.dalravik.shesheng.model.EqModel;
import com.dalravik.shesheng.model.EqModelImpl;
import com.dalravik.shesheng.model.EqModelJLImpl;

/**
 * A saved-EQ lookup run later on the model's handler thread. kind 1 is an EqModelImpl, any other
 * kind an EqModelJLImpl.
 */
public final class DeferredTask implements Runnable {
    private final EqModel model;
    private final String deviceTag;
    private final int customEqIndex;
    private final EqModel.IEqInfoEntityCallback callback;
    private final int kind;

    public DeferredTask(EqModel model, String deviceTag, int customEqIndex, EqModel.IEqInfoEntityCallback callback, int kind) {
        this.model = model;
        this.deviceTag = deviceTag;
        this.customEqIndex = customEqIndex;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The model's class must match kind: a kind of 1 with a model that is not an EqModelImpl
        // throws ClassCastException, as does any other kind with a model that is not an
        // EqModelJLImpl.
        if (kind == 1) {
            EqModelImpl.queryEqInfo((EqModelImpl) model, deviceTag, customEqIndex, callback);
        } else {
            EqModelJLImpl.queryEqInfo((EqModelJLImpl) model, deviceTag, customEqIndex, callback);
        }
    }
}
