/*
 * Pairs a fixed template id and name with a selection flag that starts false. Nothing here clears
 * the flag on other items, so any one-at-a-time choice must be kept by the caller.
 */
package com.selviro.ai.data;

/**
 * A summary template the user can pick.
 */
public class TemplateItem {
    private int templateId;
    private String templateName;
    private boolean select;

    public TemplateItem(int templateId, String templateName) {
        this.templateId = templateId;
        this.templateName = templateName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
