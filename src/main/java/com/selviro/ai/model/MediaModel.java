/*
 * Contract for recognizing an audio file given by Uri, with language settings, a progress callback
 * and a recognizer-result callback.
 */
package com.selviro.ai.model;

import android.net.Uri;

public interface MediaModel {
    void onClean();

    void setModelCallback(ModelCallback callback);

    void setAudioSource(Uri uri, String lang);

    void setLanguage(String source, String target);

    void setRecognizerCallback(RaasrDataCallback callback);
}
