/*
 * Play state codes 1 and 2. valueOf scans values() on each call and returns NORMAL for any other
 * code, including 0.
 */
package com.dalravik.shesheng.constant.protocol;

public enum PlayState {
    NORMAL(1),
    GAME(2),
    ;

    public static PlayState valueOf(int value) {
        for (PlayState state : PlayState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NORMAL;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    PlayState(int value) {
        this.value = value;
    }
}
