package com.selviro.ai.data.response;

/**
 * One translation of a text: the translated text and its language.
 */
public class AzureTranslation {
    private String text;
    private String to;

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }
}
