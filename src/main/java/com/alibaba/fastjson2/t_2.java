package com.alibaba.fastjson2;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * The "new entry" function the translation view models hand to computeIfAbsent (kinds 12, 13
 * conversation source / translation, 14, 15 voice translation source / translation): a sid gets
 * an empty insertion-ordered map of its text segments by pid.
 */
public final class t_2<K, V> implements Function<K, V> {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V apply(K sid) {
        return (V) new LinkedHashMap();
    }
}
