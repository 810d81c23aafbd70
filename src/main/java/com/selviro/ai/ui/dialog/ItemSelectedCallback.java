/*
 * Receives the language item confirmed in LanguageSelectDialog; SelectClickListener calls it only
 * with a non-null selection.
 */
package com.selviro.ai.ui.dialog;

import tts.LanguageItem;

public interface ItemSelectedCallback {
    void onItemSelected(LanguageItem languageItem);
}
