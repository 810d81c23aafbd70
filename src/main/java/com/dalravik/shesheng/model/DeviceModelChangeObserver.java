/*
 * Relays LiveData changes to DeviceModelImplAB; each instance watches one value, and the kind
 * fixed at construction picks which model handler receives it.
 */
package com.dalravik.shesheng.model;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.models.DevicePower;

/** {@link DeviceModelImplAB} 内部 LiveData Observer。 */
public final class DeviceModelChangeObserver implements Observer<Object> {
    public final int kind;
    public final DeviceModelImplAB model;

    public DeviceModelChangeObserver(DeviceModelImplAB model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void onChanged(Object o) {
        // Kind 0 passes a DevicePower, 1 and 2 a Byte, 3 a String, and any other kind a Byte to
        // the sport-mode handler; a value of another type fails its cast.
        switch (kind) {
            case 0:
                model.dealDevicePower((DevicePower) o);
                break;
            case 1:
                model.dealAncMode((Byte) o);
                break;
            case 2:
                model.dealWorkModeState((Byte) o);
                break;
            case 3:
                model.handleDeviceName((String) o);
                break;
            default:
                model.dealSportModeState((Byte) o);
                break;
        }
    }
}
