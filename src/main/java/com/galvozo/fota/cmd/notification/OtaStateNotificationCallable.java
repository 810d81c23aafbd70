package com.galvozo.fota.cmd.notification;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

/**
 * The OTA state the device pushes (notification 0xA3): its first byte, or -1 when empty.
 */
public class OtaStateNotificationCallable extends PayloadHandler<Integer> {
    @Override
    public Integer handle(byte[] payload) {
        return payload == null || payload.length == 0 ? -1 : payload[0] & 0xFF;
    }
}
