/*
 * Every field is a String that starts null and is set one by one, so a partly filled object can
 * exist. Check outText and outLang before using them.
 */
package com.selviro.ai.data;

/**
 * One translation result: who asked (tag), the source and the translated text with their languages.
 */
public class TranslateData {
    private String tag;
    private String srcLang;
    private String srcText;
    /**
     * outLang and outText are the result side, matching srcLang and srcText on the input side.
     */
    private String outLang;
    private String outText;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getOutLang() {
        return outLang;
    }

    public void setOutLang(String outLang) {
        this.outLang = outLang;
    }

    public String getOutText() {
        return outText;
    }

    public void setOutText(String outText) {
        this.outText = outText;
    }
}
