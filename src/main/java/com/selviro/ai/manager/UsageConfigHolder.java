/*
 * Holds one DeviceManager2 reference in a final field set by the constructor.
 */
package com.selviro.ai.manager;

import feature.usage.DeviceManager2;

public final class UsageConfigHolder {

    public final DeviceManager2 config;

    public UsageConfigHolder(DeviceManager2 config) {
        this.config = config;
    }
}
