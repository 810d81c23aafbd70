/*
 * There are no setters. The two-argument form leaves templateId at 0, and the three-argument form
 * delegates to it and then sets the template. The paragraph list is kept as the same reference, so
 * later changes to it show through getParagraphs.
 */
package com.selviro.ai.data.request;

import java.util.List;

/**
 * A summary or mind-map request: the text as paragraphs, its language and the summary template.
 */
public class IflyTextSummaryRequest {
    private String language;
    private List<ParagraphInfo> paragraphs;
    private int templateId;

    public IflyTextSummaryRequest(String language, List<ParagraphInfo> paragraphs) {
        this.language = language;
        this.paragraphs = paragraphs;
    }

    public IflyTextSummaryRequest(String language, List<ParagraphInfo> paragraphs, int templateId) {
        this(language, paragraphs);
        this.templateId = templateId;
    }

    public String getLanguage() {
        return language;
    }

    public List<ParagraphInfo> getParagraphs() {
        return paragraphs;
    }

    public int getTemplateId() {
        return templateId;
    }
}
