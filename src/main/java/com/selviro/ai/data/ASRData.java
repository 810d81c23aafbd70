package com.selviro.ai.data;

/**
 * A piece of recognised speech; state 2 marks the final text of an utterance.
 */
public class ASRData {
    private int state;
    private String text;

    public ASRData(int state, String text) {
        this.state = state;
        this.text = text;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }
}
