/*
 * Holds one process-wide RecordManager created at class load, shared under three names.
 */
package com.selviro.ai.manager;

public abstract class RecordManagerHolder {
    public static final RecordManager recordManager = new RecordManager();
    public static final RecordManager instance = recordManager;
    public static final RecordManager INSTANCE = recordManager;
}
