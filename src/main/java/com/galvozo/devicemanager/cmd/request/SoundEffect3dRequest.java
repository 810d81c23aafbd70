package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Toggle the 3D sound effect via CMD=0x32 with a single on/off byte.
 */
public class SoundEffect3dRequest extends Request {
    private final boolean enabled;

    public SoundEffect3dRequest(boolean enabled) {
        super((byte) 0x32);
        this.enabled = enabled;
    }

    @Override
    public byte[] getPayload() {
        // Unlike the TLV requests, the payload is only a bare flag: 0x01 for on, 0x00 for off.
        return new byte[] { (byte) (enabled ? 0x01 : 0x00) };
    }
}
