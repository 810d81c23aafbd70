package com.selviro.ai.data;

/**
 * A piece of a language model's answer; state 2 marks the end, tokens what the answer cost.
 */
public class LLMData {
    private int state;
    private String text;
    private int tokens;

    public LLMData(int state, String text, int tokens) {
        this.state = state;
        this.text = text;
        this.tokens = tokens;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public int getTokens() {
        return tokens;
    }
}
