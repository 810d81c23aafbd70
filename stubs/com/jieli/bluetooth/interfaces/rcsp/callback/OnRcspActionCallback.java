// Stand-in for com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback (the earbuds' Bluetooth SDK, not served by a registry): the result of one RCSP request: the value, or the error.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.BaseError;

public interface OnRcspActionCallback<T> {
    void onSuccess(BluetoothDevice device, T message);

    void onError(BluetoothDevice device, BaseError error);
}
