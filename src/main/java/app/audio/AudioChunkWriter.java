package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

/**
 * Plays 16 kHz mono 16-bit PCM as it arrives (speech synthesis output), written in pieces of at
 * most one track buffer (bufferSize, also read as maxChunkSize and chunkSize). A recorder's
 * audioSessionId, when set before start(), puts the track in that session.
 */
public final class AudioChunkWriter {
    private static final String TAG = "AudioChunkWriter";
    private static final int SAMPLE_RATE = 16000;

    public final int bufferSize;
    public final int maxChunkSize;
    public final int chunkSize;
    public boolean enabled;
    public int audioSessionId;
    private AudioTrack track;

    public AudioChunkWriter() {
        int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int size = min > 0 ? min : 2048;
        this.bufferSize = size;
        this.maxChunkSize = size;
        this.chunkSize = size;
    }

    /** Opens the track if needed and starts playing; false when the track cannot play. */
    public synchronized boolean start() {
        if (track == null) {
            AudioFormat format = new AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .build();
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            int session = audioSessionId > 0 ? audioSessionId : android.media.AudioManager.AUDIO_SESSION_ID_GENERATE;
            try {
                track = new AudioTrack(attributes, format, bufferSize, AudioTrack.MODE_STREAM, session);
            } catch (Exception e) {
                Log.e(TAG, "cannot open audio track: " + e);
                return false;
            }
        }
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.play();
            return true;
        }
        return false;
    }

    public void prepare() {
        start();
    }

    /** Queues length bytes of data from offset. */
    public synchronized void write(int offset, int length, byte[] data) {
        if (track == null) {
            start();
        }
        if (track != null) {
            track.write(data, offset, length);
        }
    }

    public void writeChunk(int offset, int length, byte[] data) {
        write(offset, length, data);
    }

    /** Drops what is queued and not yet played. */
    public synchronized void clear() {
        if (track != null) {
            track.pause();
            track.flush();
        }
    }

    public synchronized void stop() {
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.stop();
            track.flush();
        }
    }

    public synchronized void release() {
        stop();
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
