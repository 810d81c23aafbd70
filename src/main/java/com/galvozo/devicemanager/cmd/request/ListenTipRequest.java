package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Toggle listening tips via CMD=0x40 TLV [0x01, 0x01, value].
 */
public final class ListenTipRequest extends Request {
    /** Disable listening tips. */
    public static final byte LISTEN_TIP_OFF = 0x00;
    /** Enable listening tips. */
    public static final byte LISTEN_TIP_ON = 0x01;
    private final byte tipState;

    public ListenTipRequest(byte tipState) {
        super((byte) 0x40);
        this.tipState = tipState;
    }

    @Override
    public byte[] getPayload() {
        // The first two bytes are the TLV type and length; tipState is sent as given, so any byte
        // reaches the device.
        return new byte[]{0x01, (byte) 0x01, tipState};
    }
}
