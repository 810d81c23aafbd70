// Stand-in for com.iflytek.aikit.core.AiResponse (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): one keyed result of an engine.
package com.iflytek.aikit.core;

public class AiResponse {
    private final String key;
    private final byte[] value;
    private final int status;

    public AiResponse(String key, byte[] value, int status) {
        this.key = key;
        this.value = value;
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }
}
