/*
 * Side-specific gesture codes for the BT protocol, one per side for each gesture: left uses the
 * odd codes 1 to 11 and right uses the even codes 2 to 12.
 */
package com.dalravik.shesheng.constant.protocol.ab;

public enum BTUiAction {
    NONE(0),
    LEFT_CLICK(1),
    RIGHT_CLICK(2),
    LEFT_DOUBLE_CLICK(3),
    RIGHT_DOUBLE_CLICK(4),
    LEFT_TRIPLE_HIT(5),
    RIGHT_TRIPLE_HIT(6),
    LEFT_LONG_PRESS(7),
    RIGHT_LONG_PRESS(8),
    LEFT_FOUR_HIT(9),
    RIGHT_FOUR_HIT(10),
    LEFT_FIVE_HIT(11),
    RIGHT_FIVE_HIT(12),
    ;

    private final static BTUiAction[] VALUES = BTUiAction.values();

    public static BTUiAction valueOf(int value) {
        for (BTUiAction action : VALUES) {
            if (action.value == value) {
                return action;
            }
        }
        // Any other code, such as 13 or -1, returns NONE.
        return NONE;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    BTUiAction(int value) {
        this.value = value;
    }
}
