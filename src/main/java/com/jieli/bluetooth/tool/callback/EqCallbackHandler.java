/*
 * Binds a device and its EQ data so that a callback helper can hand each listener to onCallback.
 * Kind 0 goes to the sound-card EQ notification, and every other kind goes to the general EQ
 * notification.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

/**
 * EQ 状态变化回调适配器。
 *
 * <p>用于将已触发的 EQ 回调绑定到对应监听器执行。</p>
 */
public final class EqCallbackHandler implements CbBasicHelper.ICallbackHandler {
    /**
     * 通知类型。
     */
    public final int kind;

    /**
     * 设备实例。
     *
     * <p>作为回调转发时的设备上下文。</p>
     */
    public final BluetoothDevice device;

    /**
     * EQ 配置数据。
     */
    public final EqInfo eqInfo;

    /**
     * @param device 设备实例
     * @param kind   回调类型
     */
    public EqCallbackHandler(BluetoothDevice device, EqInfo eqInfo, int kind) {
        this.kind = kind;
        this.device = device;
        this.eqInfo = eqInfo;
    }

    /**
     * 执行回调。
     *
     * <p>将指定 EQ 回调转发到对应监听器执行。</p>
     */
    @Override
    public final void onCallback(Object obj) {
        // Obj must be an IRcspEventListener, or the cast fails; any nonzero kind, negative ones
        // included, takes the default branch.
        switch (this.kind) {
            case 0:
                RcspEventListenerManager.notifySoundCardEqChange(this.device, this.eqInfo, (IRcspEventListener) obj);
                return;
            default:
                RcspEventListenerManager.notifyEqChange(this.device, this.eqInfo, (IRcspEventListener) obj);
                return;
        }
    }
}
