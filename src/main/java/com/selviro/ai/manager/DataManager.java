package com.selviro.ai.manager;

import java.util.concurrent.ExecutorService;

/** The record database's single worker thread (the same executor as RecordManager's). */
public final class DataManager {
    public static final ExecutorService executor = RecordManager.executor;

    private DataManager() {
    }
}
