/*
 * Device side codes: LEFT is 1, RIGHT is 2, and 0 means both.
 */
package com.dalravik.shesheng.constant.protocol;

public enum DeviceSide {
    LEFT(1),
    RIGHT(2),
    ALL(0),
    ;

    private final static DeviceSide[] VALUES = values();

    public static DeviceSide valueOf(int value) {
        for (DeviceSide side : VALUES) {
            if (side.value == value) {
                return side;
            }
        }
        // Any code other than 0, 1 or 2, such as 3, maps to ALL instead of failing.
        return ALL;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    DeviceSide(int value) {
        this.value = value;
    }
}
