package com.dalravik.shesheng.constant;

/**
 * The Bluetooth chip of a product: JL products talk through the JL SDK (RCSP), BT products
 * through the SPP device manager.
 */
public enum ChipType {
    JL,
    BT
}
