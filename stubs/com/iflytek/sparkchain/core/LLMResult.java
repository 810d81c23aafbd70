// Stand-in for com.iflytek.sparkchain.core.LLMResult (the iFlytek SparkChain speech/LLM SDK, not served by a registry): one streamed piece of an LLM answer (status 0 first, 1 more, 2 last).
package com.iflytek.sparkchain.core;

public class LLMResult {
    private final String sid;
    private final int status;
    private final String content;
    private final byte[] image;
    private final int promptTokens;
    private final int completionTokens;

    LLMResult(String sid, int status, String content, byte[] image, int promptTokens, int completionTokens) {
        this.sid = sid;
        this.status = status;
        this.content = content;
        this.image = image;
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
    }

    public String getSid() {
        return sid;
    }

    public int getStatus() {
        return status;
    }

    public String getRole() {
        return "assistant";
    }

    public String getContent() {
        return content;
    }

    public byte[] getImage() {
        return image;
    }

    public int getPromptTokens() {
        return promptTokens;
    }

    public int getCompletionTokens() {
        return completionTokens;
    }

    public int getTotalTokens() {
        return promptTokens + completionTokens;
    }
}
