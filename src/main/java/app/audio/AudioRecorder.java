/*
 * Holds settings for 16 kHz, 16-bit PCM microphone capture and starts it. startRecording pauses
 * other media, marks the recorder as recording and hands the work to a single background thread.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.picture.AppContext;

import com.galvozo.fota.DispatchRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 音频录制工具类，用于录制 PCM 格式音频数据
 */
public final class AudioRecorder {
    public int channelConfig = 1;
    public int audioSource = MediaRecorder.AudioSource.MIC;

    /**
     * A single thread means submitted recording jobs run one after another, never in parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile, so a change made by one thread is seen by the background thread without locking.
     */
    public volatile boolean recording;

    /**
     * Computed from 16000 Hz and the value channelConfig has at field initialisation. Changing
     * channelConfig later does not update this size.
     */
    public int bufferSize = AudioRecord.getMinBufferSize(16000, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
    public AudioRecord audioRecord; // 麦克风录音器对象

    public RecordListener listener;

    /**
     * Synchronized together with the flag check, so two concurrent callers cannot both pass the
     * guard and submit two jobs.
     */
    public final synchronized void startRecording() {
        if (recording) return;

        // 暂停媒体播放
        AudioFocusHelper.pauseMediaPlayback(AppContext.context);
        recording = true;

        // The flag is already set before the job is submitted, so a second call returns early even
        // while this job is still queued.
        executor.execute(new DispatchRunnable(20, this));
    }
}
