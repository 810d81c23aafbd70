/*
 * Parses a chat-completion reply: each entry of choices carries one message, and usage gives the
 * token total, mapped from total_tokens. Parts missing from the JSON stay null or 0, so check
 * choices before reading a message.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;
import com.selviro.ai.data.ChatGptMessages;
import java.util.List;

public class ChatGptCompletionsResponse {
    private List<Choices> choices;
    private Usage usage;

    public List<Choices> getChoices() {
        return choices;
    }

    public Usage getUsage() {
        return usage;
    }

    public static class Choices {
        private ChatGptMessages message;

        public ChatGptMessages getMessage() {
            return message;
        }
    }

    /**
     * totalTokens reads 0 when the reply has no usage count.
     */
    public static class Usage {
        @SerializedName("total_tokens")
        private int totalTokens;

        public int getTotalTokens() {
            return totalTokens;
        }
    }
}
