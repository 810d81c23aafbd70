// Stand-in for com.iflytek.aikit.core.AiHandle (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): a running engine session: its id and the start result code.
package com.iflytek.aikit.core;

public class AiHandle {
    private final int id;
    private final int code;
    final String abilityId;
    final Object usrContext;

    AiHandle(int id, int code, String abilityId, Object usrContext) {
        this.id = id;
        this.code = code;
        this.abilityId = abilityId;
        this.usrContext = usrContext;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
