/*
 * Maps the noise-control integer codes 0, 1 and 2 to named modes. valueOf scans every constant and
 * returns OFF for any code it does not match.
 */
package com.dalravik.shesheng.constant.protocol;

public enum AncMode {
    OFF(0),
    ANC(1),
    PASS(2),
    ;

    private final int value;

    public static AncMode valueOf(int value) {
        for (AncMode state : AncMode.values()) {
            if (state.value == value) {
                return state;
            }
        }
        return OFF;
    }

    AncMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
