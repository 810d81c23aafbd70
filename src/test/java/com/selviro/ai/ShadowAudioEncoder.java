// Stands in, under Robolectric, for the native speech codec library (audio_codec_jni) that
// com.valdator.audio.AudioEncoder loads: the library is not in the tree. An encoder gets a live
// handle and passes the audio on as it is (the speex server type that asks for encoded audio is
// not used here).
package com.selviro.ai;

import com.valdator.audio.AudioEncoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AudioEncoder.class, isInAndroidSdk = false)
public class ShadowAudioEncoder {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long nativeCreate(int codecType, int sampleRate, int channels) {
        return 1;
    }

    @Implementation
    protected byte[] nativeEncode(long handle, byte[] data, boolean isFinal) {
        return data;
    }
}
