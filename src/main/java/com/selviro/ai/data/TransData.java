/*
 * A mutable bean with a setter per field, so one turn can be updated in place while recognition
 * and translation go on. Until they are set, the two state ints read 0 and the strings read null.
 */
package com.selviro.ai.data;

/**
 * The state of one translation turn: recognition and translation progress (2 = done).
 */
public class TransData {
    private String id;
    private String srcLang;
    private String srcText;
    private String transLang;
    private String transText;
    /**
     * srcState follows recognition of srcText, and transState follows translation of transText.
     * The two change independently, so the translation can still be pending after the source text
     * has reached its final state.
     */
    private int srcState;
    private int transState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTransLang() {
        return transLang;
    }

    public void setTransLang(String transLang) {
        this.transLang = transLang;
    }

    public String getTransText() {
        return transText;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public int getSrcState() {
        return srcState;
    }

    public void setSrcState(int srcState) {
        this.srcState = srcState;
    }

    public int getTransState() {
        return transState;
    }

    public void setTransState(int transState) {
        this.transState = transState;
    }
}
