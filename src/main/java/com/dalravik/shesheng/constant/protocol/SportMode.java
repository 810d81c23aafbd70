/*
 * Scene modes that pair a protocol code with string resource ids for a title and a description, so
 * the UI can show a mode looked up from a device value.
 */
package com.dalravik.shesheng.constant.protocol;

import com.dalravik.shesheng.R;

public enum SportMode {
    MUSIC(0, R.string.scene_music, R.string.scene_music_desc),
    SPORT(1, R.string.scene_sport, R.string.scene_sport_desc),
    SLEEP(2, R.string.scene_sleep, R.string.scene_sleep_desc),
    ;

    public static SportMode valueOf(int value) {
        for (SportMode state : SportMode.values()) {
            if (state.value == value) {
                return state;
            }
        }
        // Any code outside 0 to 2 falls back to MUSIC.
        return MUSIC;
    }

    private final int value;
    /**
     * Holds a string resource id, not text, so it must be resolved as a resource before display.
     */
    private final int name;
    private final int desc;

    public int getDesc() {
        return desc;
    }

    public int getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    SportMode(int value, int name, int desc) {
        this.value = value;
        this.name = name;
        this.desc = desc;
    }
}
