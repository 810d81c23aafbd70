// Stand-in for com.iflytek.sparkchain.core.SparkChainWork (the iFlytek SparkChain speech/LLM SDK, not served by a registry): not a class of the SDK: the shared worker of the stand-ins. Results are computed on one background thread and handed to the callbacks there, as the SDK does from its own threads.
package com.iflytek.sparkchain.core;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class SparkChainWork {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sparkchain-standin");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicLong SID = new AtomicLong();

    private SparkChainWork() {
    }

    public static void post(Runnable task) {
        WORKER.execute(task);
    }

    /** A session id like the SDK's: a prefix and a running number. */
    public static String newSid(String prefix) {
        return prefix + String.format(Locale.ROOT, "%08x", SID.incrementAndGet());
    }

    /** Loudness of 16-bit little-endian PCM in dBFS-like units from 0 (silence) to 96. */
    public static int levelDb(long sumSquares, long samples) {
        if (samples == 0 || sumSquares == 0) {
            return 0;
        }
        double rms = Math.sqrt((double) sumSquares / samples);
        return (int) Math.max(0, Math.round(20 * Math.log10(rms)));
    }

    /** Adds the squares of the 16-bit samples in data to acc[0] and their count to acc[1]. */
    public static void accumulate(byte[] data, int length, long[] acc) {
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((data[i] & 0xFF) | (data[i + 1] << 8));
            acc[0] += (long) sample * sample;
            acc[1]++;
        }
    }

    /** What the stand-in "recognizes" in audio: its length and level, as no speech engine runs here. */
    public static String describeAudio(long samples, int sampleRate, int levelDb) {
        double seconds = sampleRate <= 0 ? 0 : (double) samples / sampleRate;
        return String.format(Locale.ROOT, "[%.1fs audio, %d dB]", seconds, levelDb);
    }
}
