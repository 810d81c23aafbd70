package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Set the EQ via CMD=0x20: the preset mode byte followed by one gain byte per band.
 */
public final class EqRequest extends Request {
    private final byte mode;
    private final byte[] gains;

    public EqRequest(byte mode, byte[] gains) {
        super((byte) 0x20);
        this.mode = mode;
        this.gains = gains == null ? new byte[0] : gains;
    }

    @Override
    public byte[] getPayload() {
        byte[] payload = new byte[gains.length + 1];
        payload[0] = mode;
        System.arraycopy(gains, 0, payload, 1, gains.length);
        return payload;
    }
}
