/*
 * A single-method callback that receives a result as an untyped Object.
 */
package com.selviro.ai.model;

public interface ResultCallback3 {
    void onResult(Object data);
}
