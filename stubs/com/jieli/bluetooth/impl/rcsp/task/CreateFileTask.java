// Stand-in for com.jieli.bluetooth.impl.rcsp.task.CreateFileTask (the earbuds' Bluetooth SDK, not served by a registry): the task that creates a file on the device; here its step that ends it.
package com.jieli.bluetooth.impl.rcsp.task;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.ErrorCode;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

public class CreateFileTask {
    private final BluetoothDevice mDevice;
    private final OnRcspActionCallback<Boolean> mCallback;
    private boolean mFinished;

    public CreateFileTask(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        mDevice = device;
        mCallback = callback;
    }

    /** The device did not answer: the task ends with the error, once. */
    public void c() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (mCallback != null) {
            mCallback.onError(mDevice, ErrorCode.notConnected(0));
        }
    }

    public boolean isFinished() {
        return mFinished;
    }
}
