package com.dalravik.shesheng.constant.protocol;

/**
 * What an earbud key gesture does, independent of the chip's own codes (BTUiFunction,
 * JLUiFunction translate to and from these).
 */
public enum UiFunction {
    NONE,
    PLAY_OR_PAUSE,
    PREVIOUS_SONG,
    NEXT_SONG,
    VOICE_ASSISTANT,
    ANSWER,
    HANG_UP,
    CALLBACK,
    INCREASE_VOLUME,
    DECREASE_VOLUME,
    WORK_MODE,
    ANC_SWITCH,
    SCENE_SWITCH;

    /** The function with this number (its position above); NONE for an unknown one. */
    public static UiFunction valueOf(int value) {
        UiFunction[] values = values();
        return value >= 0 && value < values.length ? values[value] : NONE;
    }
}
