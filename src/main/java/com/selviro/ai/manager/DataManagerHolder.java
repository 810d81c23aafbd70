/*
 * Exposes the RecordManager already held by RecordManagerHolder under another name.
 */
package com.selviro.ai.manager;

/** The record database manager. */
public final class DataManagerHolder {
    public static final RecordManager instance = RecordManagerHolder.instance;

    private DataManagerHolder() {
    }
}
