/*
 * Single-method callback that receives one untyped result object.
 */
package com.selviro.ai.model;

public interface ResultCallback2 {
    void onResult(Object data);
}
