package com.selviro.ai.data.request;

/**
 * One text to translate.
 */
public class Text {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
