// Stand-in for com.iflytek.sparkchain.core.Memory (the iFlytek SparkChain speech/LLM SDK, not served by a registry): how much of the conversation an LLM keeps.
package com.iflytek.sparkchain.core;

public class Memory {
    final int windowSize;

    private Memory(int windowSize) {
        this.windowSize = windowSize;
    }

    /** Keeps the last size question/answer pairs. */
    public static Memory windowMemory(int size) {
        return new Memory(Math.max(0, size));
    }
}
