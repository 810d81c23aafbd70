/*
 * Routes device-state LiveData values to DeviceFragment's UI updates, with one instance per
 * observed stream chosen by callbackId. It also forwards work-mode picker selections to the
 * fragment.
 */
package com.dalravik.shesheng.ui.fragment;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;

public final class DeviceFragmentListener implements PickerDialogFragment.OnSelectedListener, Observer<Object> {
    /**
     * Ids 1 to 6 cover play state, name, battery, ANC mode, work mode and volume. Id 0 and any
     * unknown id expect a Boolean connection state.
     */
    public final int callbackId;
    public final DeviceFragment fragment;

    public DeviceFragmentListener(DeviceFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.callbackId) {
            default:
                // booleanValue throws NullPointerException if the stream emits null, and the
                // Integer unboxing in case 6 behaves the same way.
                this.fragment.updateConnectStateUI(((Boolean) obj).booleanValue());
                break;
            case 1:
                this.fragment.updatePlayStateUI(((Boolean) obj).booleanValue());
                break;
            case 2:
                this.fragment.updateDeviceNameUI((String) obj);
                break;
            case 3:
                this.fragment.updateBatteryUI((BatteryInfo) obj);
                break;
            case 4:
                this.fragment.updateAncModeUI((AncMode) obj);
                break;
            case 5:
                this.fragment.updateWorkMode((WorkMode) obj);
                break;
            case 6:
                this.fragment.updateVolumeUI(((Integer) obj).intValue());
                break;
        }
    }

    @Override
    public void onSelected(int i, String str) {
        // callbackId plays no part here, so any instance can serve as the picker listener. The
        // index and label pass through unchanged.
        this.fragment.workModeSelected(i, str);
    }
}
