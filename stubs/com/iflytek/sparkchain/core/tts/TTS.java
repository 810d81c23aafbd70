// Stand-in for com.iflytek.sparkchain.core.tts.TTS (the iFlytek SparkChain speech/LLM SDK, not served by a registry): speech synthesis. No voice engine runs here: the "speech" is 16 kHz 16-bit PCM of a soft tone, 150 ms per character at speed 50 (faster speeds shorten it), handed over in half-second blocks, the last with status 2.
package com.iflytek.sparkchain.core.tts;

import com.iflytek.sparkchain.core.SparkChainWork;

public class TTS {
    public static final int ERR_EMPTY_TEXT = 10160;
    private static final int SAMPLE_RATE = 16000;

    protected final String vcn;
    private TTSCallbacks callbacks;
    private String auf = "audio/L16;rate=16000";
    private String aue = "raw";
    private int pitch = 50;
    private int speed = 50;
    private int volume = 50;
    private int bgs;
    private volatile boolean stopped;

    public TTS(String vcn) {
        this.vcn = vcn;
    }

    public void registerCallbacks(TTSCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void auf(String auf) {
        this.auf = auf;
    }

    public void aue(String aue) {
        this.aue = aue;
    }

    public void pitch(int pitch) {
        this.pitch = pitch;
    }

    public void speed(int speed) {
        this.speed = speed;
    }

    public void volume(int volume) {
        this.volume = volume;
    }

    public void bgs(int bgs) {
        this.bgs = bgs;
    }

    /**
     * The values given to auf, aue, volume and bgs are stored but never read, so this stub always
     * delivers the same 16-bit PCM at the same loudness, with no background sound; the real online
     * synthesis applies these settings to the audio it returns. Here pitch only moves the tone
     * between 180 Hz and 380 Hz (pitch 0 to 100).
     */
    public int aRun(String text, Object usrTag) {
        TTSCallbacks cb = callbacks;
        String sid = SparkChainWork.newSid("tts");
        stopped = false;
        if (text == null || text.isEmpty()) {
            if (cb != null) {
                SparkChainWork.post(() -> cb.onError(new TTSError(ERR_EMPTY_TEXT, "empty text", sid), usrTag));
            }
            return 0;
        }
        int samples = (int) ((long) text.length() * SAMPLE_RATE * 150 / 1000 * 50 / Math.max(1, speed));
        double freq = 180 + 2.0 * pitch;
        SparkChainWork.post(() -> {
            int block = SAMPLE_RATE / 2;
            for (int start = 0; start < samples && !stopped; start += block) {
                int n = Math.min(block, samples - start);
                byte[] pcm = new byte[n * 2];
                for (int i = 0; i < n; i++) {
                    short s = (short) (3000 * Math.sin(2 * Math.PI * freq * (start + i) / SAMPLE_RATE));
                    pcm[2 * i] = (byte) s;
                    pcm[2 * i + 1] = (byte) (s >> 8);
                }
                int status = start + n >= samples ? 2 : (start == 0 ? 0 : 1);
                if (cb != null) {
                    cb.onResult(new TTSResult(sid, status, pcm, text), usrTag);
                }
            }
        });
        return 0;
    }

    public void stop() {
        stopped = true;
    }

    public static class TTSResult {
        private final String sid;
        private final int status;
        private final byte[] data;
        private final String ced;

        TTSResult(String sid, int status, byte[] data, String ced) {
            this.sid = sid;
            this.status = status;
            this.data = data;
            this.ced = ced;
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public byte[] getData() {
            return data;
        }

        public int getLen() {
            return data == null ? 0 : data.length;
        }

        public String getCed() {
            return ced;
        }
    }

    public static class TTSError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public TTSError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getSid() {
            return sid;
        }
    }
}
