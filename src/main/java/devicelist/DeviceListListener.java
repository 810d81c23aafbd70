package devicelist;

import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.ui.dialog.DeviceSelectListener;

import app.audio.LogUtil;

/**
 * The device list dialog of the AI home screens only shows the connected devices: a pick is
 * logged, the device in use is still the one DeviceManager2 adopts.
 */
public final class DeviceListListener implements DeviceSelectListener {

    @Override
    public void onDeviceSelected(DeviceListItem deviceListItem) {
        LogUtil.logDebug("DeviceListDialog", "selected " + deviceListItem.getMac());
    }
}
