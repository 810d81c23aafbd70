package com.selviro.ai.viewmodel;

/**
 * States of the summary and mind-map tasks: IDLE when nothing was requested, PROCESSING while
 * polling, then SUCCESS or FAILED.
 */
public enum TaskState {
    IDLE,
    PROCESSING,
    SUCCESS,
    FAILED;

    TaskState() {
    }
}
