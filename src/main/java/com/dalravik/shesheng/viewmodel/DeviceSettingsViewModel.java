/*
 * Gives the settings screen the firmware version from a DeviceSettingsModelImpl and the
 * location-recording preference.
 */
package com.dalravik.shesheng.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.model.DeviceSettingsModel;
import com.dalravik.shesheng.model.DeviceSettingsModelImpl;
import com.dalravik.shesheng.manager.AppPreferences;

public class DeviceSettingsViewModel extends ViewModel {
  private final DeviceSettingsModel model = new DeviceSettingsModelImpl();

  public String getFirmwareVersion() {
    return model.getFirmwareVersion();
  }

  public boolean isRecordLocation() {
    // The AppPreferences instance's first field is cast to SharedPreferences. If
    // is_record_location was never written, the result is true.
    SharedPreferences sp = (SharedPreferences) AppPreferences.getInstance().first;
    return sp.getBoolean("is_record_location", true);
  }

  public DeviceSettingsViewModel() {
  }
}
