/*
 * Receives the outcome of InputDialog; onCancel comes from a dismissal without confirmation.
 */
package com.selviro.ai.ui.dialog;

public interface InputCallback {
    void onCancel();

    void onConfirm(String str);
}
