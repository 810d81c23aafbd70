package com.galvozo.devicemanager.cmd.payloadhandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A response made of TLV items [type, length, value...], read into a map from type to value.
 */
public class TlvResponsePayloadHandler extends PayloadHandler<Map<Integer, byte[]>> {
    @Override
    public Map<Integer, byte[]> handle(byte[] payload) {
        Map<Integer, byte[]> map = new LinkedHashMap<>();
        if (payload == null) return map;
        int i = 0;
        while (i + 1 < payload.length) {
            int type = payload[i] & 0xFF;
            int len = payload[i + 1] & 0xFF;
            if (i + 2 + len > payload.length) break;
            byte[] value = new byte[len];
            System.arraycopy(payload, i + 2, value, 0, len);
            map.put(type, value);
            i += 2 + len;
        }
        return map;
    }
}
