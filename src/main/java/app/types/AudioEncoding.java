package app.types;

/** How recorded audio is sent to the recognizer: raw PCM, or encoded in frames. */
public enum AudioEncoding {
    RAW,
    ENCODED
}
