/*
 * Gesture codes used by JL-protocol devices, with converters to and from the shared UiAction. The
 * codes 0 to 6 match UiAction's, but the converters switch on constant names, so changing either
 * side's numbers does not break translation. valueOf decodes a received value, transformCommon
 * turns it into the shared gesture, and transformJL does the reverse before sending.
 */
package com.dalravik.shesheng.constant.protocol.jl;

import com.dalravik.shesheng.constant.protocol.UiAction;

public enum JLUiAction {
    NONE(0),
    CLICK(1),
    DOUBLE_CLICK(2),
    TRIPLE_HIT(3),
    LONG_PRESS(4),
    FOUR_HIT(5),
    FIVE_HIT(6),
    ;

    private final static JLUiAction[] VALUES = JLUiAction.values();

    /**
     * Any code outside 0 to 6 returns NONE.
     */
    public static JLUiAction valueOf(int value) {
        for (JLUiAction action : VALUES) {
            if (action.value == value) {
                return action;
            }
        }
        return NONE;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    JLUiAction(int value) {
        this.value = value;
    }

    /**
     * A null input gives NONE, so a missing gesture is treated as no action.
     */
    public static UiAction transformCommon(JLUiAction action) {
        if (action == null) {
            return UiAction.NONE;
        }
        switch (action) {
            case NONE:
                return UiAction.NONE;
            case CLICK:
                return UiAction.CLICK;
            case DOUBLE_CLICK:
                return UiAction.DOUBLE_CLICK;
            case TRIPLE_HIT:
                return UiAction.TRIPLE_HIT;
            case LONG_PRESS:
                return UiAction.LONG_PRESS;
            case FOUR_HIT:
                return UiAction.FOUR_HIT;
            case FIVE_HIT:
                return UiAction.FIVE_HIT;
            // Needed for the method to compile, because Java does not treat a switch over an enum
            // as exhaustive.
            default:
                return UiAction.NONE;
        }
    }

    /**
     * Reverses transformCommon. Together the two methods return each of the seven gestures
     * unchanged after a round trip.
     */
    public static JLUiAction transformJL(UiAction action) {
        if (action == null) {
            return JLUiAction.NONE;
        }
        switch (action) {
            case NONE:
                return JLUiAction.NONE;
            case CLICK:
                return JLUiAction.CLICK;
            case DOUBLE_CLICK:
                return JLUiAction.DOUBLE_CLICK;
            case TRIPLE_HIT:
                return JLUiAction.TRIPLE_HIT;
            case LONG_PRESS:
                return JLUiAction.LONG_PRESS;
            case FOUR_HIT:
                return JLUiAction.FOUR_HIT;
            case FIVE_HIT:
                return JLUiAction.FIVE_HIT;
            default:
                return JLUiAction.NONE;
        }
    }
}
