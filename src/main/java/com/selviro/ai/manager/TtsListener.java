/*
 * Callbacks fired when playback of a tagged utterance starts and ends.
 */
package com.selviro.ai.manager;

public interface TtsListener {
    void onPlayStart(String tag);

    void onPlayEnd(String tag);
}
