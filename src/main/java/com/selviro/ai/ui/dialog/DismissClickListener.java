/*
 * Click listener that dismisses its TemplatePickerDialog; the picker gives kind 0 to one button
 * and kind 1 to another, and either kind ends in the same dismiss call.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

// Click listener that dismisses the current template dialog.
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final TemplatePickerDialog dialog;

    public DismissClickListener(TemplatePickerDialog baseDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = baseDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
