package com.dalravik.shesheng.constant;

import com.dalravik.shesheng.R;

/**
 * The EQ presets: six fixed curves and two the user edits. index is the preset number the app
 * uses (the device knows the custom ones as 32 and 33).
 */
public enum EqPreset {
    EQ_0(0, R.string.eq_0, new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
    EQ_1(1, R.string.eq_1, new float[]{6, 5, 4, 2, 0, 0, 0, 0, 0, 0}),
    EQ_2(2, R.string.eq_2, new float[]{0, 0, 0, 0, 0, 2, 3, 4, 5, 6}),
    EQ_3(3, R.string.eq_3, new float[]{4, 3, 0, -2, -3, -2, 0, 3, 4, 5}),
    EQ_4(4, R.string.eq_4, new float[]{-2, -1, 0, 2, 4, 4, 2, 0, -1, -2}),
    EQ_5(5, R.string.eq_5, new float[]{3, 2, 1, 0, -1, 0, 1, 2, 3, 3}),
    CUSTOM_1(6, R.string.custom_1, EqConstant.DEFAULT_GAIN),
    CUSTOM_2(7, R.string.custom_2, EqConstant.DEFAULT_GAIN);

    private final int index;
    private final int nameResId;
    private final float[] gain;

    EqPreset(int index, int nameResId, float[] gain) {
        this.index = index;
        this.nameResId = nameResId;
        this.gain = gain;
    }

    /** The preset with this index, EQ_0 for an unknown one. */
    public static EqPreset valueOf(int index) {
        for (EqPreset preset : values()) {
            if (preset.index == index) {
                return preset;
            }
        }
        return EQ_0;
    }

    public int getIndex() {
        return index;
    }

    public int getNameResId() {
        return nameResId;
    }

    public float[] getGain() {
        return gain.clone();
    }
}
