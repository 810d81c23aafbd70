package com.selviro.ai.manager;

import databinding.AiMessageBinding;

public abstract class ClientHolder {
    /**
     * Shared AiMessageBinding built with argument 3, created on first load of this holder.
     */
    public static final AiMessageBinding binding = new AiMessageBinding(3);
}
