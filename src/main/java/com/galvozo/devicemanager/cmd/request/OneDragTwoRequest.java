/*
 * Builds a command-0x33 request whose three-byte payload is 0x01, 0x01 and the state byte, with
 * 0x00 and 0x01 offered as the off and on values.
 */
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Toggle one-drag-two mode via CMD=0x33 TLV [0x01, 0x01, 1 byte].
 */
public final class OneDragTwoRequest extends Request {
    public static final byte ONE_DRAG_TWO_OFF = 0x00;
    public static final byte ONE_DRAG_TWO_ON = 0x01;
    private final byte state;

    public OneDragTwoRequest(byte state) {
        super((byte) 0x33);
        // Any byte is accepted here; nothing limits the state to the two constants.
        this.state = state;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{0x01, (byte) 0x01, state};
    }
}
