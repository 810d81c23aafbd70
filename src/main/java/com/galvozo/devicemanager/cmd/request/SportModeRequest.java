package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Select sport mode via CMD=0x3A with a single mode byte.
 */
public final class SportModeRequest extends Request {
    /** Music mode. */
    public static final byte SPORT_MODE_MUSIC = 0x00;
    /** Sleep mode. */
    public static final byte SPORT_MODE_SLEEP = 0x01;
    private final byte mode;

    public SportModeRequest(byte mode) {
        super((byte) 0x3A);
        this.mode = mode;
    }

    @Override
    public byte[] getPayload() {
        // The payload is only the mode byte, with no type or length prefix, and the value is not
        // range-checked.
        return new byte[]{mode};
    }
}
