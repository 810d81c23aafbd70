// Stand-in for com.iflytek.aikit.core.AiStatus (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): where a data block stands in its stream.
package com.iflytek.aikit.core;

public enum AiStatus {
    BEGIN,
    CONTINUE,
    END,
    ONCE
}
