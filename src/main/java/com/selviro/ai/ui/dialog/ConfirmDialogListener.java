package com.selviro.ai.ui.dialog;

/** A confirm dialog's listener (onCancel / onConfirm), as CallbackAdapter declares it. */
public interface ConfirmDialogListener extends DialogCallback {
}
