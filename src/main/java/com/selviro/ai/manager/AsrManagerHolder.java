package com.selviro.ai.manager;

import androidx.recyclerview.widget.i;

/** The usage quota gate the speech features start through (the same instance as RecyclerHolder's). */
public final class AsrManagerHolder {
    public static final i instance = RecyclerHolder.instance;

    private AsrManagerHolder() {
    }
}
