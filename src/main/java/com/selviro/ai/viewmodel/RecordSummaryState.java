package com.selviro.ai.viewmodel;

/** The end states of a record's mind map task, as its state LiveData holds them (TaskState3). */
public final class RecordSummaryState {
    public static final TaskState3 SUCCESS = TaskState3.SUCCESS;
    public static final TaskState3 FAILED = TaskState3.FAILED;

    private RecordSummaryState() {
    }
}
