/*
 * States of a polled task. Both ResultViewModel holders start at IDLE, starting a poll sets
 * PROCESSING, and passing the poll limit sets FAILED.
 */
package com.selviro.ai.viewmodel;

public enum TaskState {
    IDLE,
    PROCESSING,
    SUCCESS,
    FAILED;

    private TaskState() {
    }
}
