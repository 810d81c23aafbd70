package com.selviro.ai.ui.dialog;

/** Receives the value picked in a language or country-code dialog. */
public interface LanguageListener {
    void onResult(String text);
}
