/*
 * Function codes that a JL-protocol device binds to a gesture, with converters to and from the
 * shared UiFunction. The codes are sparse: 1 and 12 are unused, and the noise switch sits at 255.
 * Translation goes by name, with GAME_MODE standing for the shared WORK_MODE. Each converter
 * returns NONE for null or for any constant it has no case for.
 */
package com.dalravik.shesheng.constant.protocol.jl;

import com.dalravik.shesheng.constant.protocol.UiFunction;

/**
 * JL协议设备的功能
 */
public enum JLUiFunction {
    NONE(0),
    VOICE_ASSISTANT(2),//语音助手
    PREVIOUS_SONG(3),//上一曲
    NEXT_SONG(4),//下一曲
    PLAY_OR_PAUSE(5),//播放/停止
    ANSWER(6),//接电话
    HANG_UP(7),//挂电话
    CALLBACK(8),//重播

    INCREASE_VOLUME(9),//音量增加
    DECREASE_VOLUME(10),//音量减低
    GAME_MODE(11),//0x0B 游戏模式

    /**
     * TAKE_PHOTO has no case in either converter, so transformCommon reports it as NONE and no
     * shared function can produce it.
     */
    TAKE_PHOTO(13),
    /**
     * valueOf compares ints, so a value read from a signed Java byte must be widened with & 0xFF
     * first; otherwise -1 does not match 255 and decodes to NONE.
     */
    ANC_SWITCH(255),
    ;

    private final static JLUiFunction[] VALUES = JLUiFunction.values();

    public static JLUiFunction valueOf(int value) {
        for (JLUiFunction function : VALUES) {
            if (function.value == value) {
                return function;
            }
        }
        // Unknown codes, including the unused 1 and 12, decode to NONE.
        return NONE;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    JLUiFunction(int value) {
        this.value = value;
    }

    /**
     * Converts a decoded device function to the shared enum. For example, valueOf(11) gives
     * GAME_MODE, which this method turns into WORK_MODE.
     */
    public static UiFunction transformCommon(JLUiFunction function) {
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
            case GAME_MODE:
                return UiFunction.WORK_MODE;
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
            case ANC_SWITCH:
                return UiFunction.ANC_SWITCH;
            default:
                return UiFunction.NONE;
        }
    }

    /**
     * Shared functions with no JL counterpart, such as SCENE_SWITCH, fall to the default and are
     * sent as NONE, code 0.
     */
    public static JLUiFunction transformJL(UiFunction function) {
        if (function == null) {
            return JLUiFunction.NONE;
        }
        switch (function) {
            case NONE:
                return JLUiFunction.NONE;
            case VOICE_ASSISTANT:
                return JLUiFunction.VOICE_ASSISTANT;
            case PREVIOUS_SONG:
                return JLUiFunction.PREVIOUS_SONG;
            case NEXT_SONG:
                return JLUiFunction.NEXT_SONG;
            case PLAY_OR_PAUSE:
                return JLUiFunction.PLAY_OR_PAUSE;
            // WORK_MODE maps to GAME_MODE, code 11, the same pairing that transformCommon uses in
            // reverse.
            case WORK_MODE:
                return JLUiFunction.GAME_MODE;
            case ANSWER:
                return JLUiFunction.ANSWER;
            case HANG_UP:
                return JLUiFunction.HANG_UP;
            case INCREASE_VOLUME:
                return JLUiFunction.INCREASE_VOLUME;
            case DECREASE_VOLUME:
                return JLUiFunction.DECREASE_VOLUME;
            case CALLBACK:
                return JLUiFunction.CALLBACK;
            case ANC_SWITCH:
                return JLUiFunction.ANC_SWITCH;
            default:
                return JLUiFunction.NONE;
        }
    }
}
