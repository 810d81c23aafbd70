/*
 * Handles the two buttons of LanguageSelectDialog: action 0 confirms, and any other action only
 * closes the dialog.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

import tts.LanguageItem;

public final class SelectClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageSelectDialog owner;

    public SelectClickListener(LanguageSelectDialog languageSelectDialog, int i) {
        this.action = i;
        this.owner = languageSelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Confirm closes the dialog first, then passes selectedItem to the callback. With no
            // callback or no selection it only closes.
            case 0:
                LanguageSelectDialog languageSelectDialog = this.owner;
                languageSelectDialog.dismiss();
                ItemSelectedCallback itemSelectedCallback = languageSelectDialog.callback;
                if (itemSelectedCallback != null) {
                    LanguageItem languageItem = languageSelectDialog.selectedItem;
                    if (languageItem != null) {
                        itemSelectedCallback.onItemSelected(languageItem);
                        return;
                    }
                    return;
                }
                return;
            // Cancel never reports, and the last selection stays in the dialog's field.
            default:
                this.owner.dismiss();
                return;
        }
    }
}
