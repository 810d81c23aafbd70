/*
 * Receives a RecordManager result as a plain Object, which callers cast.
 */
package com.selviro.ai.manager;

public interface ResultCallback {
    void onResult(Object results);
}
