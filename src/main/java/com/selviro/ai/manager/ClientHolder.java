package com.selviro.ai.manager;

import session.AiSessionManager;

public abstract class ClientHolder {
    /**
     * Shared session manager, created on first load of this holder; callers read it under these names.
     */
    public static final AiSessionManager binding = new AiSessionManager();
    public static final AiSessionManager instance = binding;
    public static final AiSessionManager messageBinding = binding;
}
