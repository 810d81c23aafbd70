// Stand-in for com.jieli.bluetooth.tool.DataHandler (the earbuds' Bluetooth SDK, not served by a registry): queues data blocks for the device; here the step that fails one.
package com.jieli.bluetooth.tool;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.data.SendDataInfo;

public class DataHandler {
    /** Sending info failed: its callback gets the error. */
    public void b(SendDataInfo info, BaseError error) {
        if (info != null && info.getCallback() != null) {
            info.getCallback().onErrCode(info.getDevice(), error);
        }
    }
}
