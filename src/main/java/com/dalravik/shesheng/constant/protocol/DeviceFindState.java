/*
 * Named find states, each with its integer code.
 */
package com.dalravik.shesheng.constant.protocol;

public enum DeviceFindState {
    RINGING(1),
    NORMAL(0),
    ;

    private final static DeviceFindState[] VALUES = values();

    public static DeviceFindState valueOf(int value) {
        for (DeviceFindState state : VALUES) {
            if (state.value == value) {
                return state;
            }
        }
        // Unlike the other lookups here, an unknown code returns null, so callers must check the
        // result before using it.
        return null;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    DeviceFindState(int value) {
        this.value = value;
    }
}
