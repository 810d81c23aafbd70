// Stand-in for com.jieli.bluetooth.impl.rcsp.RcspOpImpl (the earbuds' Bluetooth SDK, not served by a registry): runs RCSP requests; here the static step that reports a failed command.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

public class RcspOpImpl {
    /** A command failed: its callback gets the error. */
    public static void a(RcspCommandCallback callback, BluetoothDevice device, BaseError error) {
        if (callback != null) {
            callback.onErrCode(device, error);
        }
    }
}
