/*
 * Callback that receives recorded audio chunks and changes to the recording and mute states.
 */
package app.click;

public interface AudioCallback {
    /**
     * 音频数据回调
     */
    void onAudioData(byte[] data, int channelCount);

    /**
     * 录音状态变化
     */
    void onStateChanged(boolean isStarted, boolean isMuted);
}
