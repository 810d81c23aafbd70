package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Set volume limit configuration via CMD=0x40 TLV [0x02, 0x02, 2 bytes (enable + volume)].
 */
public final class VolumeLimitRequest extends Request {
    /** Disable the volume limit. */
    public static final byte VOLUME_LIMIT_OFF = 0x00;
    /** Enable the volume limit. */
    public static final byte VOLUME_LIMIT_ON = 0x01;
    public static final byte MAX_VOLUME = 16;
    private final byte enabled;
    private final byte volume;

    public VolumeLimitRequest(boolean enabled, int volume) {
        super((byte) 0x40);
        this.enabled = (byte) (enabled ? 0x01 : 0x00);
        // Values above MAX_VOLUME are clamped before the cast, so 20 becomes 16; 16 and below pass
        // through unchanged.
        this.volume = (byte) (volume <= MAX_VOLUME ? volume : MAX_VOLUME);
    }

    @Override
    public byte[] getPayload() {
        // The length 0x02 covers the two bytes that follow: the enable flag, then the volume.
        return new byte[]{0x02, (byte) 0x02, enabled, volume};
    }
}
