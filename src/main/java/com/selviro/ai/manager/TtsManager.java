package com.selviro.ai.manager;

/** The shared speech output (the TTS manager of com.selviro.ai.model). */
public final class TtsManager {
    public static final com.selviro.ai.model.TtsManager instance = TtsManagerHolder.instance;

    private TtsManager() {
    }
}
