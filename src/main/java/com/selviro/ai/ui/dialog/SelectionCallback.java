/*
 * Row-tap callback for the picker's two language lists: kind 0 updates firstSelected, firstItems
 * and firstAdapter, and any other kind updates the second set. It records the tapped item, then
 * re-flags a copy of the list and submits it so the adapter redraws the selection.
 */
package com.selviro.ai.ui.dialog;

import app.chat.adapter.RecordCallback;
import tts.LanguageItem;

import java.util.ArrayList;

// Adapter callback used by TemplatePickerDialog.
public final class SelectionCallback implements RecordCallback {

    public final int kind;
    public final TemplatePickerDialog dialog;

    public SelectionCallback(TemplatePickerDialog baseDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = baseDialogFragment;
    }

    @Override // app.chat.adapter.RecordCallback
    public final void onRecordClick(LanguageItem languageItem) {
        switch (this.kind) {
            case 0: {
                TemplatePickerDialog target = this.dialog;
                target.firstSelected = languageItem;
                ArrayList items = target.firstItems;
                // With an empty list only the selected field changes. The copy is shallow, so
                // setting selected also changes the objects held in firstItems, and because
                // matching is by code, two items sharing a code would both show as selected.
                if (items != null && !items.isEmpty()) {
                    ArrayList list = new ArrayList<>(target.firstItems);
                    for (Object o : list) {
                        LanguageItem item = (LanguageItem) o;
                        item.selected = item.code.equals(languageItem.code);
                    }
                    target.firstAdapter.submitList(list);
                }
                return;
            }
            default: {
                TemplatePickerDialog target = this.dialog;
                target.secondSelected = languageItem;
                ArrayList items = target.secondItems;
                if (items != null && !items.isEmpty()) {
                    ArrayList list = new ArrayList<>(target.secondItems);
                    for (Object o : list) {
                        LanguageItem item = (LanguageItem) o;
                        item.selected = item.code.equals(languageItem.code);
                    }
                    target.secondAdapter.submitList(list);
                }
                return;
            }
        }
    }
}
