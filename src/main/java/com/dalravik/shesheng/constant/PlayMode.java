package com.dalravik.shesheng.constant;

/**
 * White-noise playback order: the list in sequence, one track repeated, or shuffled.
 */
public enum PlayMode {
    MODE_SEQ_LOOP,
    MODE_ONE_LOOP,
    MODE_SHUFFLE_LOOP
}
