// Stand-in for com.iflytek.aikit.core.ErrType (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): the kinds of engine error.
package com.iflytek.aikit.core;

public enum ErrType {
    LOCAL,
    AUTH,
    HTTP
}
