/*
 * Relays TWS device events to the ITwsEventListener instances held by the inherited CbBasicHelper,
 * wrapping each interface call in a lambda passed to postCbEvent. The three static methods instead
 * call one given listener directly on the current thread, bypassing postCbEvent.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

public class TwsEventListenerHelper extends CbBasicHelper<ITwsEventListener>
        implements ITwsEventListener {

    /**
     * Relies on CbBasicHelper's no-argument constructor; unlike RcspEventListenerManager, this
     * class creates no main-Looper Handler here.
     */
    public TwsEventListenerHelper() {}

    public TwsEventListenerHelper(Handler handler) {
        super(handler);
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
        postCbEvent(listener -> listener.onDeviceBroadcast(device, msg));
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int function, ADVInfoResponse response) {
        // function and response travel together; the static a below reaches the same listener
        // method.
        postCbEvent(listener -> listener.onDeviceSettingsInfo(device, function, response));
    }

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean connected) {
        postCbEvent(listener -> listener.onTwsStatusChange(device, connected));
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int op) {
        postCbEvent(listener -> listener.onDeviceRequestOp(device, op));
    }

    // Static forms the callback adapters use to hand one captured event to one listener.

    public static void notifyDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg, ITwsEventListener listener) {
        listener.onDeviceBroadcast(device, msg);
    }

    public static void notifyTwsStatusChange(BluetoothDevice device, boolean connected, ITwsEventListener listener) {
        listener.onTwsStatusChange(device, connected);
    }

    /**
     * The only method named a here; its int and ADVInfoResponse lead to onDeviceSettingsInfo,
     * called at once, and a null listener throws NullPointerException.
     */
    public static void a(BluetoothDevice device, int function, ADVInfoResponse response, ITwsEventListener listener) {
        listener.onDeviceSettingsInfo(device, function, response);
    }
}
