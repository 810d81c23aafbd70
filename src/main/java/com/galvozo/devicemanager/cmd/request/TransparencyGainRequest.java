package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Change the transparency gain level via CMD=0x31 with a single gain byte.
 */
public class TransparencyGainRequest extends Request {
    private final byte gain;

    public TransparencyGainRequest(byte gain) {
        super((byte) 0x31);
        this.gain = gain;
    }

    @Override
    public byte[] getPayload() {
        // The gain byte is sent as given, with no bounds check and no TLV header.
        return new byte[] { gain };
    }
}
