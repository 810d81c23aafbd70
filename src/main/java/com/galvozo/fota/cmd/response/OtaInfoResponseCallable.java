package com.galvozo.fota.cmd.response;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

/**
 * The answer to the OTA info request (CMD=0xA0): first byte 0 means the device allows the
 * update.
 */
public class OtaInfoResponseCallable extends PayloadHandler<Boolean> {
    @Override
    public Boolean handle(byte[] payload) {
        return payload != null && payload.length > 0 && payload[0] == 0;
    }
}
