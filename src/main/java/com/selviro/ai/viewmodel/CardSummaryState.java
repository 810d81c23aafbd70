package com.selviro.ai.viewmodel;

/** The end states of a card record summary task, as its status LiveData holds them (TaskState). */
public final class CardSummaryState {
    public static final TaskState SUCCESS = TaskState.SUCCESS;
    public static final TaskState FAILED = TaskState.FAILED;

    private CardSummaryState() {
    }
}
