/*
 * Keeps a two-way mapping between device mode codes and SportMode. The reverse map is built once
 * in the constructor by inverting the supplied code-to-mode map. A lookup that finds nothing
 * returns MUSIC in one direction and 0 in the other.
 */
package com.dalravik.shesheng.constant.protocol;

import java.util.HashMap;
import java.util.Map;

public class SportModeMapper {
    private final Map<Integer, SportMode> valueToMode;
    private final Map<SportMode, Integer> modeToValue;

    public SportModeMapper(Map<Integer, SportMode> valueToMode) {
        // The caller's map is stored as it is, so later changes to it affect fromValue but not the
        // reverse map.
        this.valueToMode = valueToMode;
        this.modeToValue = new HashMap<>();
        // 反向映射
        valueToMode.forEach(this::putModeValue);
    }

    private void putModeValue(Integer v, SportMode m) {
        // If two codes share a mode, the pair that forEach visits last wins.
        modeToValue.put(m, v);
    }

    /** The reverse-map step as a static call (callers outside the class use this form). */
    public static void addMode(SportModeMapper mapper, Integer v, SportMode m) {
        // Updates only the reverse map, so fromValue does not see the new pair.
        mapper.putModeValue(v, m);
    }

    public SportMode fromValue(int value) {
        return valueToMode.getOrDefault(value, SportMode.MUSIC);
    }

    public Map<SportMode, Integer> getModeToValueMap() {
        return modeToValue;
    }

    public Map<Integer, SportMode> getValueToModeMap() {
        return valueToMode;
    }

    public int toValue(SportMode mode) {
        return modeToValue.getOrDefault(mode, 0);
    }
}
