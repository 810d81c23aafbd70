/*
 * Work mode codes. GAME and Camera both use 2, so valueOf(2) always returns GAME, the earlier
 * constant, and an unknown code gives NORMAL.
 */
package com.dalravik.shesheng.constant.protocol;

public enum WorkMode {
    NORMAL(1),
    GAME(2),
    Camera(2),
    ;

    public static WorkMode valueOf(int value) {
        for (WorkMode state : WorkMode.values()) {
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

    WorkMode(int value) {
        this.value = value;
    }
}
