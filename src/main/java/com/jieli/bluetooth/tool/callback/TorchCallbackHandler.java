/*
 * Holds a target and an on/off flag for two uses. As a callback handler, target is a device, and
 * the flag goes to an RCSP listener for kind 0 or to a TWS listener for any other kind. As a
 * completer task, kind is ignored and target is a TorchController whose executor gets the torch
 * change.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.f_2;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

import capture.TorchController;

import concurrent.Completer;
import concurrent.CompleterTask;

public final class TorchCallbackHandler implements CbBasicHelper.ICallbackHandler, CompleterTask {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public TorchCallbackHandler(Object target, int kind, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public void onCallback(Object obj) {
        switch (this.kind) {
            case 0:
                RcspEventListenerManager.notifyTorchChange((BluetoothDevice) this.target, this.enabled, (IRcspEventListener) obj);
                return;
            default:
                TwsEventListenerHelper.notifyTwsStatusChange((BluetoothDevice) this.target, this.enabled, (ITwsEventListener) obj);
                return;
        }
    }

    @Override
    public final Object runTask(Completer completer) {
        boolean enabled = this.enabled;
        TorchController torchController = (TorchController) this.target;
        // The work goes onto the controller's executor together with completer, so runTask returns
        // its label without waiting for that work.
        torchController.executor.execute(new f_2(4, torchController, completer, enabled));
        return "enableTorch: " + enabled;
    }
}
