package com.selviro.ai.ui.dialog;

import com.selviro.ai.data.TemplateItem;

/**
 * Callback interface for template selection events.
 */
public interface TemplateSelectListener {

    /**
     * Called when a template is selected.
     *
     * @param item the selected template item
     */
    void onTemplateSelected(TemplateItem item);

    /**
     * Called when the dialog is cancelled.
     */
    void onCancel();
}
