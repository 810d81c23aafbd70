/*
 * Callbacks a recorder uses to report start, stop, each chunk of captured audio bytes with its
 * length, and the volume level.
 */
package app.audio;

public interface RecordListener {

    /**
     * 音频数据回调
     */
    void onAudioData2(int bufferSize, byte[] buffer);

    /**
     * 音量大小回调
     */
    void onVolume(double v);


    void onRecordStop();

    void onRecordStart();
}
