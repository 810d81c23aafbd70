/*
 * Wraps a native audio encoder reached through the handle in nativePtr, created at a fixed 16000
 * Hz sample rate. Callers pass byte chunks to encode and then call finish. The native object is
 * destroyed only in finalize, which zeroes the handle so that any later encode call throws.
 */
package com.valdator.audio;

import app.translate.CountingTypeMapper;

public class AudioEncoder {
    static {
        System.loadLibrary("audio_codec_jni");
    }
    public long nativePtr;
    private native boolean nativeIsValid(long handle);
    private native byte[] nativeEncode(long handle, byte[] data, boolean isFinal);
    private native int nativeGetVolumeLevel(long handle);
    private native byte[] nativeGetEncodedData(long handle);
    private native boolean nativeSetIflytekSelfDefinedHeader(long handle, boolean enable);
    private native void nativeReset(long handle);
    private native void nativeFinish(long handle);
    private native long nativeCreate(int codecType, int sampleRate, int channels);
    private native void nativeDestroy(long handle);
    private native String nativeGetLastError(long handle);

    public AudioEncoder(int codecType, int channels) {
        // codecType goes through CountingTypeMapper.map before it reaches native code, and a
        // returned handle of zero means creation failed.
        nativePtr = nativeCreate(CountingTypeMapper.map(codecType), 16000, channels);
        if (nativePtr == 0) {
            throw new RuntimeException("Failed to create encoder");
        }
    }
    public final byte[] encode(byte[] data) {
        if (nativePtr == 0) {
            throw new IllegalStateException("Encoder destroyed");
        }
        // isFinal is always false here, so the end of the stream is signalled only through finish.
        return nativeEncode(nativePtr, data, false);
    }
    public final void finish() {
        if (nativePtr != 0) {
            nativeFinish(nativePtr);
        }
    }
    @Override public final void finalize() throws Throwable {
        try {
            if (nativePtr != 0) {
                nativeDestroy(nativePtr);
                nativePtr = 0;
            }
        } finally {
            super.finalize();
        }
    }
}
