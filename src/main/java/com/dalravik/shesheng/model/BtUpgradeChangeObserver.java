/*
 * Relays LiveData changes to BtUpgradeModelImplBT, with the kind given at construction choosing
 * the handler, so one class serves both the firmware-version and the battery-power subscription.
 */
package com.dalravik.shesheng.model;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.models.DevicePower;

/** {@link BtUpgradeModelImplBT} 固件/电量 LiveData 订阅。 */
public final class BtUpgradeChangeObserver implements Observer<Object> {
    public final int kind;
    public final BtUpgradeModelImplBT model;

    public BtUpgradeChangeObserver(BtUpgradeModelImplBT model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void onChanged(Object o) {
        // Kind 0 casts the value to Integer and every other kind casts it to DevicePower, so a
        // value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                model.dealFirmwareVersion((Integer) o);
                break;
            default:
                model.dealDevicePower((DevicePower) o);
                break;
        }
    }
}
