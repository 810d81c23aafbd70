/*
 * Holds one shared i instance, built with 3, under two names.
 */
package com.selviro.ai.manager;

import androidx.recyclerview.widget.i;

public abstract class RecyclerHolder {
    public static final i instance = new i(3);
    public static final i INSTANCE = instance;
}
