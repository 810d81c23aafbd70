// Stand-in for com.iflytek.sparkchain.core.LLMConfig (the iFlytek SparkChain speech/LLM SDK, not served by a registry): the settings of an LLM session.
package com.iflytek.sparkchain.core;

public class LLMConfig {
    String domain = "general";
    String url;
    int maxToken = 4096;
    float temperature = 0.5f;

    public static LLMConfig builder() {
        return new LLMConfig();
    }

    public LLMConfig domain(String domain) {
        this.domain = domain;
        return this;
    }

    public LLMConfig url(String url) {
        this.url = url;
        return this;
    }

    public LLMConfig maxToken(int maxToken) {
        this.maxToken = maxToken;
        return this;
    }

    public LLMConfig temperature(float temperature) {
        this.temperature = temperature;
        return this;
    }
}
