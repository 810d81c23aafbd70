/*
 * Declares reads, inserts, updates and deletes of stored BaseDevice rows, with deletion either by
 * address or by a whole device.
 */
package com.galvozo.devicemanager.db;

import androidx.lifecycle.a0_2;

public interface BaseDeviceDao {
    a0_2 getBaseDevices();

    BaseDevice getBaseDevice(String address);

    void deleteBaseDevice(String address);

    void deleteAll();

    void deleteBaseDevice(BaseDevice device);

    void updateBaseDevice(BaseDevice device);

    void insertBaseDevice(BaseDevice device);
}
