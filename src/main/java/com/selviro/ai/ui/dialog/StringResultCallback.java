/*
 * Single-method callback that hands back one String result through onResult.
 */
package com.selviro.ai.ui.dialog;

// 文字数据回调
public interface StringResultCallback {
    void onResult(String result);
}
