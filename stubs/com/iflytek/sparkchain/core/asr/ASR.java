// Stand-in for com.iflytek.sparkchain.core.asr.ASR (the iFlytek SparkChain speech/LLM SDK, not served by a registry): dictation. No speech engine runs here: the "recognized" text states the length and level of the audio written (a partial result each second of audio, the final one on stop).
package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.SparkChainWork;
import java.util.Collections;
import java.util.List;

public class ASR {
    /** Result statuses: first, continuing, last. */
    public static final int STATUS_BEGIN = 0;
    public static final int STATUS_CONTINUE = 1;
    public static final int STATUS_END = 2;
    /** Returned by start while a session runs, or by write/stop without one. */
    public static final int ERR_STATE = 18003;

    private final String language;
    private final String domain;
    private final String accent;
    private AsrCallbacks callbacks;
    private AudioAttributes attributes = new AudioAttributes();
    private Object usrTag;
    private String sid;
    private boolean running;
    private boolean speechBegun;
    private int vadEos = 2000;
    private int vgap;
    private String dwa;
    private final long[] acc = new long[2];
    private long lastPartialSamples;

    public ASR(String language, String domain, String accent) {
        this.language = language;
        this.domain = domain;
        this.accent = accent;
    }

    public void registerCallbacks(AsrCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void vadEos(int ms) {
        vadEos = ms;
    }

    public void vgap(int ms) {
        vgap = ms;
    }

    /** "wpgs" asks for results that replace the previous partial one. */
    public void dwa(String dwa) {
        this.dwa = dwa;
    }

    public synchronized int start(AudioAttributes attributes, Object usrTag) {
        if (running) {
            return ERR_STATE;
        }
        this.attributes = attributes == null ? new AudioAttributes() : attributes;
        this.usrTag = usrTag;
        sid = SparkChainWork.newSid("iat");
        running = true;
        speechBegun = false;
        acc[0] = 0;
        acc[1] = 0;
        lastPartialSamples = 0;
        return 0;
    }

    /** Adds audio (16-bit PCM); each full second of audio gives a partial result. */
    public synchronized int write(byte[] data) {
        if (!running) {
            return ERR_STATE;
        }
        if (data == null || data.length == 0) {
            return 0;
        }
        long[] chunk = new long[2];
        SparkChainWork.accumulate(data, data.length, chunk);
        acc[0] += chunk[0];
        acc[1] += chunk[1];
        int level = SparkChainWork.levelDb(chunk[0], chunk[1]);
        AsrCallbacks cb = callbacks;
        boolean begin = !speechBegun && level > 0;
        speechBegun |= begin;
        boolean partial = acc[1] - lastPartialSamples >= attributes.getSampleRate();
        ASRResult result = partial ? result(lastPartialSamples == 0 ? STATUS_BEGIN : STATUS_CONTINUE) : null;
        if (partial) {
            lastPartialSamples = acc[1];
        }
        if (cb != null) {
            SparkChainWork.post(() -> {
                if (begin) {
                    cb.onBeginOfSpeech();
                }
                cb.onRecordVolume(level, 0);
                if (result != null) {
                    cb.onResult(result, usrTag);
                }
            });
        }
        return 0;
    }

    /**
     * Ends the session: the final result for all the audio written, then the end of speech. An
     * immediate stop is the SDK's cancel: the session ends with no further result.
     */
    public synchronized int stop(boolean immediate) {
        if (!running) {
            return ERR_STATE;
        }
        running = false;
        ASRResult result = result(STATUS_END);
        AsrCallbacks cb = callbacks;
        Object tag = usrTag;
        if (cb != null && !immediate) {
            SparkChainWork.post(() -> {
                cb.onResult(result, tag);
                cb.onEndOfSpeech();
            });
        }
        return 0;
    }

    public int stop() {
        return stop(false);
    }

    private ASRResult result(int status) {
        String text = SparkChainWork.describeAudio(acc[1], attributes.getSampleRate(), SparkChainWork.levelDb(acc[0], acc[1]));
        long endMs = acc[1] * 1000 / Math.max(1, attributes.getSampleRate());
        // A multilingual model ("mul_cn") tags each segment with the language heard; no detection
        // runs here, so it is the model's main language ("cn").
        String lg = language.startsWith("mul_") ? language.substring(4) : language;
        return new ASRResult(sid, status, text, lg, 0, (int) endMs);
    }

    public static class ASRResult {
        private final String sid;
        private final int status;
        private final String bestMatchText;
        private final List<Transcription> transcriptions;
        private final int begin;
        private final int end;

        ASRResult(String sid, int status, String text, String language, int begin, int end) {
            this.begin = begin;
            this.end = end;
            this.sid = sid;
            this.status = status;
            this.bestMatchText = text;
            this.transcriptions = Collections.singletonList(
                    new Transcription(Collections.singletonList(new Segment(text, language))));
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public String getBestMatchText() {
            return bestMatchText;
        }

        /** Where the audio this result covers starts and ends, in ms from the session start. */
        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }

        public List<Transcription> getTranscriptions() {
            return transcriptions;
        }
    }

    public static class ASRError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public ASRError(int code, String errMsg, String sid) {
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
