/*
 * Function codes that a BT-protocol device binds to a gesture, with converters to and from the
 * shared UiFunction. valueOf decodes a received value. transformBT and transformCommon translate
 * by meaning rather than by number, so common code never handles the wire codes. Both converters
 * turn null, or a constant they have no case for, into NONE.
 */
package com.dalravik.shesheng.constant.protocol.ab;

import com.dalravik.shesheng.constant.protocol.UiFunction;

public enum BTUiFunction {
    NONE(0x00),
    CALLBACK(0x01),
    VOICE_ASSISTANT(0x02),
    PREVIOUS_SONG(0x03),
    NEXT_SONG(0x04),
    INCREASE_VOLUME(0x05),
    DECREASE_VOLUME(0x06),
    PLAY_OR_PAUSE(0x07),
    GAME_MODE(0x08),//游戏模式
    ANC_SWITCH(0x09),//降噪
    /**
     * Code 0x0A has no constant, so valueOf(0x0A) returns NONE.
     */
    ANSWER(0x0B),//接电话
    HANG_UP(0x0C),//挂电话
    SCENE_SWITCH(0x0D),//场景切换
    ;

    private final static BTUiFunction[] VALUES = BTUiFunction.values();

    public static BTUiFunction valueOf(int value) {
        for (BTUiFunction function : VALUES) {
            if (function.value == value) {
                return function;
            }
        }
        return NONE;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    BTUiFunction(int value) {
        this.value = value;
    }

    /**
     * Converts a shared function to its BT counterpart for sending. WORK_MODE becomes GAME_MODE,
     * and each other listed case keeps its name.
     */
    public static BTUiFunction transformBT(UiFunction function) {
        if (function == null) {
            return BTUiFunction.NONE;
        }
        switch (function) {
            case NONE:
                return NONE;
            case VOICE_ASSISTANT:
                return VOICE_ASSISTANT;
            case PREVIOUS_SONG:
                return PREVIOUS_SONG;
            case NEXT_SONG:
                return NEXT_SONG;
            case PLAY_OR_PAUSE:
                return PLAY_OR_PAUSE;
            case WORK_MODE:
                return GAME_MODE;
            case ANC_SWITCH:
                return ANC_SWITCH;
            case ANSWER:
                return ANSWER;
            case HANG_UP:
                return HANG_UP;
            case INCREASE_VOLUME:
                return INCREASE_VOLUME;
            case DECREASE_VOLUME:
                return DECREASE_VOLUME;
            case CALLBACK:
                return CALLBACK;
            case SCENE_SWITCH:
                return SCENE_SWITCH;
            // Any UiFunction constant not listed above is sent as NONE instead of throwing.
            default:
                return NONE;
        }
    }

    /**
     * Reverses transformBT: each of the thirteen listed constants maps back to the shared constant
     * it came from, so a round trip returns the original input.
     */
    public static UiFunction transformCommon(BTUiFunction function) {
        if (function == null) {
            return UiFunction.NONE;
        }
        switch (function) {
            case NONE:
                return UiFunction.NONE;
            case VOICE_ASSISTANT:
                return UiFunction.VOICE_ASSISTANT;
            case PREVIOUS_SONG:
                return UiFunction.PREVIOUS_SONG;
            case NEXT_SONG:
                return UiFunction.NEXT_SONG;
            case PLAY_OR_PAUSE:
                return UiFunction.PLAY_OR_PAUSE;
            // GAME_MODE, code 0x08, is reported to common code as WORK_MODE.
            case GAME_MODE:
                return UiFunction.WORK_MODE;
            case ANC_SWITCH:
                return UiFunction.ANC_SWITCH;
            case ANSWER:
                return UiFunction.ANSWER;
            case HANG_UP:
                return UiFunction.HANG_UP;
            case INCREASE_VOLUME:
                return UiFunction.INCREASE_VOLUME;
            case DECREASE_VOLUME:
                return UiFunction.DECREASE_VOLUME;
            case CALLBACK:
                return UiFunction.CALLBACK;
            case SCENE_SWITCH:
                return UiFunction.SCENE_SWITCH;
            default:
                return UiFunction.NONE;
        }
    }
}
