package com.dalravik.shesheng.constant;

/**
 * White-noise playback order: the list in sequence, one track repeated, or shuffled; each with or
 * without starting over at the end of the list.
 */
public enum PlayMode {
    MODE_SEQ_LOOP,
    MODE_ONE_LOOP,
    MODE_SHUFFLE_LOOP,
    MODE_SEQ_NO_LOOP,
    MODE_ONE_NO_LOOP,
    MODE_SHUFFLE_NO_LOOP
}
