/*
 * Receives the confirm or cancel tap from ConfirmDialogFragment's buttons.
 */
package com.selviro.ai.ui.dialog;

public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
