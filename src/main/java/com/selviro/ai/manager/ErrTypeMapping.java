/*
 * Maps ErrType constants to switch case numbers: AUTH to 1, HTTP to 2, and every other constant to
 * the array default 0. Each entry sits in its own try, so a missing constant leaves the other
 * entries intact.
 */
package com.selviro.ai.manager;

import com.iflytek.aikit.core.ErrType;

public abstract class ErrTypeMapping {
    public static final int[] $SwitchMap$com$iflytek$aikit$core$ErrType = new int[ErrType.values().length];

    static {
        try {
            $SwitchMap$com$iflytek$aikit$core$ErrType[ErrType.AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$iflytek$aikit$core$ErrType[ErrType.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
