/*
 * Routes device notifications by kind: kind 0 gives the parameter map to a KeySettingModelImplAB
 * owner's UI handler, and any other kind passes the owner and the map to a static method on
 * DefaultDeviceCommManager.
 */
package com.dalravik.shesheng.model;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;

import java.util.Map;

/**
 * 分派 {@link KeySettingModelImplAB}/{@link DefaultDeviceCommManager} 的
 * {@link DeviceCommManager.NotificationCallback} 通知。
 */
public final class MapNotificationCallback implements DeviceCommManager.NotificationCallback {
    public final int kind;
    public final Object owner;

    public MapNotificationCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceiveNotification(Object params) {
        // The owner's type must match the kind and params must be a Map, or the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                ((KeySettingModelImplAB) owner).dealUIInfo((Map) params);
                break;
            default:
                DefaultDeviceCommManager.j((DefaultDeviceCommManager) owner, (Map) params);
                break;
        }
    }
}
