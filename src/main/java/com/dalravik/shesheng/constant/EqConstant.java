package com.dalravik.shesheng.constant;

/**
 * The ten EQ bands (Hz) and the default gains (dB).
 */
public final class EqConstant {
    public static final int[] DEFAULT_FREQ = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    public static final float[] DEFAULT_GAIN = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /** mi_duo's default curve: its gains are limited to -8..7 on the device. */
    public static final float[] DEFAULT_GAIN_MI_DUO = {3, 2, 1, 0, 0, 0, 1, 2, 3, 3};

    private EqConstant() {
    }
}
