package app.audio;

import app.click.AudioEventListener;

/** The recording service's audio listener (audio data, volume, enabled changes), as CallbackAdapter declares it. */
public interface AudioListener extends AudioEventListener {
    /** Recording started (true) or stopped (false); listeners that don't track it ignore it. */
    default void onStateChanged(boolean recording) {
    }
}
