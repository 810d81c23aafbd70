package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Select the noise-cancelling mode via CMD=0x24 with a single mode byte.
 */
public final class AncModeRequest extends Request {
    private final byte mode;

    public AncModeRequest(byte mode) {
        super((byte) 0x24);
        this.mode = mode;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{mode};
    }
}
