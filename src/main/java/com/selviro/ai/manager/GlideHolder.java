/*
 * Holds one shared f_2 instance, built with argument 1.
 */
package com.selviro.ai.manager;

import com.bumptech.glide.f_2;

public abstract class GlideHolder {
    public static final f_2 instance = new f_2(1);
}
