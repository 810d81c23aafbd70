package com.galvozo.devicemanager.cmd.payloadhandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key settings as [action, function] pairs, read into a map from action to function.
 */
public class KeyPayloadHandler extends PayloadHandler<Map<Integer, Integer>> {
    @Override
    public Map<Integer, Integer> handle(byte[] payload) {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        if (payload == null) return map;
        for (int i = 0; i + 1 < payload.length; i += 2) {
            map.put(payload[i] & 0xFF, payload[i + 1] & 0xFF);
        }
        return map;
    }
}
