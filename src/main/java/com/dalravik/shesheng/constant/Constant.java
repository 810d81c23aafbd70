package com.dalravik.shesheng.constant;

import android.Manifest;

/**
 * App-wide constants: the company id the earbuds advertise, and the permissions device search
 * needs (Android 12 and later ask for the Bluetooth scan and connect permissions instead).
 */
public final class Constant {
    /** Bluetooth SIG company id in advertisements. */
    public static final int COMPANY_ID = 0x05D6;
    /** The same id with its two bytes swapped, as the device's auth answer carries it. */
    public static final int COMPANY_ID_REVERSE = 0xD605;

    public static final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] PERMISSIONS_V31 = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private Constant() {
    }
}
