// Stand-in for com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback (the earbuds' Bluetooth SDK, not served by a registry): the response to one raw RCSP command, or the error.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface RcspCommandCallback {
    void onCommandResponse(BluetoothDevice device, CommandBase command);

    void onErrCode(BluetoothDevice device, BaseError error);
}
