// Stand-in for com.iflytek.sparkchain.core.ast.AST (the iFlytek SparkChain speech/LLM SDK, not served by a registry): speech translation (recognition, translation, optional speech of the translation). No engine runs here: each five seconds of audio, and the rest on stop, give an "asr" result stating its length and level, then a "trans" result marking that text with the target language, then with use_tts a "tts" result of silence as long as the audio.
package com.iflytek.sparkchain.core.ast;

import com.iflytek.sparkchain.core.SparkChainWork;
import com.iflytek.sparkchain.core.asr.RegionType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing reaches a translation service here: the region, the encoding given to start and every
 * parameter except target_lang and use_tts have no effect on the results. Audio written before
 * start or after stop gets ERR_STATE, and each batch of results is handed to SparkChainWork.post
 * in the order asr, trans, then tts. The tts audio is all zero bytes, two per sample counted.
 * onError is never called, so the errors the SDK reports through ASTCallbacks never arrive.
 */
public class AST {
    public static final int ERR_STATE = 18003;
    private static final int SENTENCE_SECONDS = 5;

    private final RegionType region;
    private final Map<String, Object> params = new HashMap<>();
    private ASTCallbacks callbacks;
    private String language;
    private int sampleRate = 16000;
    private Object usrTag;
    private String sid;
    private boolean running;
    private final long[] acc = new long[2];

    public AST(RegionType region) {
        this.region = region;
    }

    public void setParams(String key, Object value) {
        params.put(key, value);
    }

    public void registerCallbacks(ASTCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public synchronized int start(String language, String encoding, int sampleRate, Object usrTag) {
        if (running) {
            return ERR_STATE;
        }
        this.language = language;
        this.sampleRate = sampleRate > 0 ? sampleRate : 16000;
        this.usrTag = usrTag;
        sid = SparkChainWork.newSid("ast");
        running = true;
        acc[0] = 0;
        acc[1] = 0;
        return 0;
    }

    public synchronized int write(byte[] data) {
        if (!running) {
            return ERR_STATE;
        }
        if (data != null) {
            SparkChainWork.accumulate(data, data.length, acc);
            if (acc[1] >= (long) SENTENCE_SECONDS * sampleRate) {
                sentence(false);
            }
        }
        return 0;
    }

    public synchronized int stop(boolean immediate) {
        if (!running) {
            return ERR_STATE;
        }
        if (acc[1] > 0) {
            sentence(true);
        }
        running = false;
        return 0;
    }

    private void sentence(boolean last) {
        long samples = acc[1];
        String text = SparkChainWork.describeAudio(samples, sampleRate, SparkChainWork.levelDb(acc[0], acc[1]));
        acc[0] = 0;
        acc[1] = 0;
        Object target = params.get("target_lang");
        String to = target == null ? language : String.valueOf(target);
        List<ASTResult> results = new ArrayList<>();
        results.add(new ASTResult(sid, "asr", 2, last, text, null, null));
        results.add(new ASTResult(sid, "trans", 2, last, null,
                new ASTTransResult(text, "[" + to + "] " + text, language, to, 0, true), null));
        if ("true".equals(String.valueOf(params.get("use_tts")))) {
            byte[] audio = new byte[(int) Math.min(Integer.MAX_VALUE, samples * 2)];
            results.add(new ASTResult(sid, "tts", 2, last, null, null, new ASTTtsResult(audio, 2)));
        }
        ASTCallbacks cb = callbacks;
        Object tag = usrTag;
        if (cb != null) {
            SparkChainWork.post(() -> {
                for (ASTResult result : results) {
                    cb.onResult(result, tag);
                }
            });
        }
    }

    public static class ASTTransResult {
        private final String src;
        private final String dst;
        private final String from;
        private final String to;
        private final int type;
        private final boolean end;

        ASTTransResult(String src, String dst, String from, String to, int type, boolean end) {
            this.src = src;
            this.dst = dst;
            this.from = from;
            this.to = to;
            this.type = type;
            this.end = end;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public int getType() {
            return type;
        }

        public boolean isEnd() {
            return end;
        }
    }

    public static class ASTTtsResult {
        private final byte[] audio;
        private final int status;

        ASTTtsResult(byte[] audio, int status) {
            this.audio = audio;
            this.status = status;
        }

        public byte[] getAudio() {
            return audio;
        }

        public int getLen() {
            return audio == null ? 0 : audio.length;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ASTResult {
        private final String sid;
        private final String resType;
        private final int status;
        private final boolean isEnd;
        private final String data;
        private final ASTTransResult transResult;
        private final ASTTtsResult ttsResult;

        ASTResult(String sid, String resType, int status, boolean isEnd, String data, ASTTransResult transResult,
                ASTTtsResult ttsResult) {
            this.sid = sid;
            this.resType = resType;
            this.status = status;
            this.isEnd = isEnd;
            this.data = data;
            this.transResult = transResult;
            this.ttsResult = ttsResult;
        }

        public String getSid() {
            return sid;
        }

        public String getResType() {
            return resType;
        }

        public int getStatus() {
            return status;
        }

        /** 1 for the last result of the session, else 0. */
        public int getIsEnd() {
            return isEnd ? 1 : 0;
        }

        public String getData() {
            return data;
        }

        public ASTTransResult getTransResult() {
            return transResult;
        }

        public ASTTtsResult getTtsResult() {
            return ttsResult;
        }
    }

    public static class ASTError {
        private final String code;
        private final String desc;
        private final String sid;

        public ASTError(String code, String desc, String sid) {
            this.code = code;
            this.desc = desc;
            this.sid = sid;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getSid() {
            return sid;
        }
    }
}
