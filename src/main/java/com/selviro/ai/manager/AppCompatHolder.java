/*
 * Holds one shared l2 instance, built with argument 1, under two names.
 */
package com.selviro.ai.manager;

import androidx.appcompat.widget.l2;

public abstract class AppCompatHolder {
    public static final l2 instance = new l2(1);
    public static final l2 INSTANCE = instance;
}
