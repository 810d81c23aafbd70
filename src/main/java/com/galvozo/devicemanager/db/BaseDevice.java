/*
 * Holds a device address, name and random byte array, all final and set only by the constructor,
 * with no null checks.
 */
package com.galvozo.devicemanager.db;

public class BaseDevice {
    private final String address;
    private final String name;
    private final byte[] random;

    public BaseDevice(String address, String name, byte[] random) {
        this.address = address;
        this.name = name;
        this.random = random;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the array passed to the constructor, not a copy, so changes made through it are
     * visible to every holder of this device.
     */
    public byte[] getRandom() {
        return random;
    }
}
