// Stand-in for com.iflytek.sparkchain.core.LLMFactory (the iFlytek SparkChain speech/LLM SDK, not served by a registry): makes LLM sessions for text, image understanding and image generation.
package com.iflytek.sparkchain.core;

public final class LLMFactory {
    private LLMFactory() {
    }

    public static LLM textGeneration(LLMConfig config, Memory memory) {
        return new LLM(LLM.Kind.TEXT, config, memory, 0, 0);
    }

    public static LLM imageUnderstanding(LLMConfig config, Memory memory) {
        return new LLM(LLM.Kind.IMAGE_UNDERSTANDING, config, memory, 0, 0);
    }

    public static LLM imageGeneration(int width, int height) {
        return new LLM(LLM.Kind.IMAGE_GENERATION, LLMConfig.builder(), null, width, height);
    }
}
