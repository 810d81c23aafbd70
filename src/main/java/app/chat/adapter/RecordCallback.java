/*
 * Single-method callback that receives a LanguageItem through onRecordClick.
 */
package app.chat.adapter;

import tts.LanguageItem;

public interface RecordCallback {
    void onRecordClick(LanguageItem item);
}
