/*
 * Exposes a single DeviceManager2, built with 4, under three names that all refer to the same
 * object.
 */
package com.selviro.ai.manager;

import feature.usage.DeviceManager2;

public abstract class ManagerDefaults {

    public static final DeviceManager2 defaultPool = new DeviceManager2(4);
    public static final DeviceManager2 deviceManager = defaultPool;
    public static final DeviceManager2 INSTANCE = defaultPool;
}
