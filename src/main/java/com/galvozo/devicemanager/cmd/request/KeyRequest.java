package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Assign a function to a key action via CMD=0x22: [action, function].
 */
public final class KeyRequest extends Request {
    private final byte action;
    private final byte function;

    public KeyRequest(byte action, byte function) {
        super((byte) 0x22);
        this.action = action;
        this.function = function;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{action, function};
    }
}
