package com.dalravik.shesheng.constant;

/**
 * How a product reports its battery: SINGLE one level for the whole device, DOUBLE one per earbud
 * (and the case).
 */
public enum BatteryType {
    SINGLE,
    DOUBLE,
    /** Both earbuds and the case each report a level. */
    ALL
}
