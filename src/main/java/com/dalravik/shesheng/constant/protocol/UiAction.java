/*
 * Generic press gestures numbered 0 to 6. The JL action enum maps onto these by name, and valueOf
 * returns NONE for any unlisted code.
 */
package com.dalravik.shesheng.constant.protocol;

public enum UiAction {
    NONE(0),
    CLICK(1),
    DOUBLE_CLICK(2),
    TRIPLE_HIT(3),
    LONG_PRESS(4),
    FOUR_HIT(5),
    FIVE_HIT(6),
    ;

    /**
     * Cached once, so valueOf does not copy the array on every call.
     */
    private final static UiAction[] VALUES = UiAction.values();
    private final int value;

    public static UiAction valueOf(int value) {
        for (UiAction action : VALUES) {
            if (action.value == value) {
                return action;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }

    UiAction(int value) {
        this.value = value;
    }
}
