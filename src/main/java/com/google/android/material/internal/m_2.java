package com.google.android.material.internal;

/** Material's relative padding (ViewUtils.RelativePadding) under the callers' name: a start, b top, c end, d bottom. */
public final class m_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
