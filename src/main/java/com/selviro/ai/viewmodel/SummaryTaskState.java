package com.selviro.ai.viewmodel;

/** The end states of a summary task, as the summary status LiveData holds them (TaskState3). */
public final class SummaryTaskState {
    public static final TaskState3 SUCCESS = TaskState3.SUCCESS;
    public static final TaskState3 FAILED = TaskState3.FAILED;

    private SummaryTaskState() {
    }
}
