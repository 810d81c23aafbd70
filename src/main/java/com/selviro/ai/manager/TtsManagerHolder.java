package com.selviro.ai.manager;

import com.selviro.ai.model.TtsManager;

public abstract class TtsManagerHolder {
    /**
     * The single process-wide TtsManager, created on first access to this class.
     */
    public static final TtsManager instance = new TtsManager(1);
    // Callers read the one manager under these names too.
    public static final TtsManager INSTANCE = instance;
    public static final TtsManager manager = instance;
    public static final TtsManager ttsManager = instance;
}
