/*
 * Wraps one device write as a one-argument function that BaseDeviceDao_Impl can hand off. The
 * device and kind are fixed when it is built, and invoke later receives the connection and
 * forwards all three pieces to the matching static bridge on BaseDeviceDao_Impl.
 */
package com.galvozo.devicemanager.db;

import kotlin.jvm.functions.Function1;

/**
 * Runs a delete (0), update (1) or insert (any other kind) of a device on a connection.
 */
public final class BaseDeviceDaoCall implements Function1 {
    public final int kind;
    public final BaseDeviceDao_Impl impl;
    public final BaseDevice device;

    public BaseDeviceDaoCall(BaseDeviceDao_Impl impl, BaseDevice device, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.device = device;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                BaseDevice device = this.device;
                // The argument must be a v2.a_2 connection; any other type throws
                // ClassCastException before the DAO is reached.
                v2.a_2 connection = (v2.a_2) arg;
                return BaseDeviceDao_Impl.callDeleteDevice(impl, device, connection);
            }
            case 1: {
                BaseDevice device = this.device;
                v2.a_2 connection = (v2.a_2) arg;
                return BaseDeviceDao_Impl.callUpdateDevice(impl, device, connection);
            }
            // BaseDeviceDao_Impl passes 2 for inserts, which lands here because only 0 and 1 have
            // their own cases.
            default: {
                BaseDevice device = this.device;
                v2.a_2 connection = (v2.a_2) arg;
                return BaseDeviceDao_Impl.callInsertDevice(impl, device, connection);
            }
        }
    }
}
