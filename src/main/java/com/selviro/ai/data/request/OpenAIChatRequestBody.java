package com.selviro.ai.data.request;

import java.util.List;

/**
 * A chat-completion request: the conversation so far.
 */
public class OpenAIChatRequestBody {
    private List messages;

    public OpenAIChatRequestBody(List messages) {
        this.messages = messages;
    }
}
