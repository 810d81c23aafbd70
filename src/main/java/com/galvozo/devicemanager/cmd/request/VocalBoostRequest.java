package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Toggle vocal boost effect via CMD=0x39 with a single on/off byte.
 */
public class VocalBoostRequest extends Request {
    private final boolean enabled;

    public VocalBoostRequest(boolean enabled) {
        super((byte) 0x39);
        this.enabled = enabled;
    }

    @Override
    public byte[] getPayload() {
        // A single flag byte with no TLV header: 0x01 when enabled, otherwise 0x00.
        return new byte[] { (byte) (enabled ? 0x01 : 0x00) };
    }
}
