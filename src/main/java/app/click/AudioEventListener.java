/*
 * Listener for audio chunks, volume levels, and changes to the enabled state.
 */
package app.click;

public interface AudioEventListener {
    void onAudioData(byte[] data, int channelCount);
    void onVolume(double volume);
    void onEnabledChanged(boolean isEnabled);
}
