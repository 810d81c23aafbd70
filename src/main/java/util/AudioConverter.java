/*
 * Encodes a raw PCM file to AAC-LC in one synchronous MediaCodec loop: each pass feeds at most one
 * input buffer from the file, then drains at most one output buffer and writes it behind a freshly
 * built ADTS header. Input ends with an empty end-of-stream buffer, and the loop exits only when
 * the encoder reports that flag on output. The streams close through try-with-resources, and the
 * codec is stopped and released in finally.
 */
package util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Turns a recording (16-bit mono PCM at 16000 Hz, as the record service writes it) into an AAC file with
 * ADTS headers. Returns false, leaving no usable output, when the input can't be read or encoded.
 */
public final class AudioConverter {
    private static final String TAG = "AudioConverter";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BIT_RATE = 64000;
    /** ADTS sampling-frequency index of 16000 Hz. */
    private static final int FREQ_INDEX = 8;

    private AudioConverter() {
    }

    public static boolean convert(String pcmPath, String aacPath) {
        MediaCodec codec = null;
        try (InputStream in = new FileInputStream(pcmPath);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(aacPath))) {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNELS);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] chunk = new byte[4096];
            boolean inputDone = false;
            long presentationUs = 0;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer inBuffer = codec.getInputBuffer(inIndex);
                        inBuffer.clear();
                        int read = in.read(chunk, 0, Math.min(chunk.length, inBuffer.remaining()));
                        // A read of -1 at end of file, or of 0, becomes an empty buffer flagged
                        // end-of-stream, after which no more input is dequeued.
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            inBuffer.put(chunk, 0, read);
                            // Timestamps advance by the samples just queued: a full 4096-byte
                            // chunk is 2048 samples, and 2048 × 1000000 / 16000 = 128000 µs.
                            codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0);
                            // 2 bytes per sample, one channel.
                            presentationUs += 1000000L * (read / 2) / SAMPLE_RATE;
                        }
                    }
                }
                // Waits up to 10 ms; negative results such as try-again or format-changed are
                // ignored and the loop goes round again.
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    // Codec-config buffers are dropped because the ADTS header in front of each
                    // frame carries profile, rate and channels; empty buffers are skipped too.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer outBuffer = codec.getOutputBuffer(outIndex);
                        outBuffer.position(info.offset);
                        outBuffer.limit(info.offset + info.size);
                        // Leaves 7 bytes at the front for the header, which counts itself in the
                        // frame length it records.
                        byte[] packet = new byte[info.size + 7];
                        writeAdtsHeader(packet, packet.length);
                        outBuffer.get(packet, 7, info.size);
                        out.write(packet);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    // Only the output end-of-stream flag ends the loop, so frames still inside the
                    // encoder after the last input are drained first.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            return true;
        } catch (IOException | IllegalStateException e) {
            // Codec failures arrive as IllegalStateException, which MediaCodec.CodecException
            // extends; any other exception propagates after the finally.
            Log.e(TAG, "convert " + pcmPath + " failed: " + e.getMessage());
            return false;
        } finally {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException ignored) {
                    // not started
                }
                codec.release();
            }
        }
    }

    /** The 7-byte ADTS header of one AAC-LC frame of packetLength bytes (header included). */
    private static void writeAdtsHeader(byte[] packet, int packetLength) {
        int profile = 2;
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        // Profile minus one goes in the top two bits, then the frequency index, then the high
        // channel bit: with profile 2, index 8 and one channel this is 64 + 32 + 0 = 96.
        packet[2] = (byte) (((profile - 1) << 6) + (FREQ_INDEX << 2) + (CHANNELS >> 2));
        // The 13-bit frame length is split over three bytes: top 2 bits here, 8 middle bits next,
        // 3 low bits atop byte 5; for 300 bytes the parts are 0, 37 and 4, so byte 5 is (4 << 5) +
        // 0x1F = 159.
        packet[3] = (byte) (((CHANNELS & 3) << 6) + (packetLength >> 11));
        packet[4] = (byte) ((packetLength & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
}
