/*
 * Wraps one TaskState, fixed at construction, so it can travel as one object.
 */
package com.selviro.ai.data;

import state.TaskState;

public class StateInfo {
    private TaskState state;

    public StateInfo(TaskState state) {
        this.state = state;
    }

    public TaskState getState() {
        return state;
    }
}
