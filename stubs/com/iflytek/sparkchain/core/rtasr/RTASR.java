// Stand-in for com.iflytek.sparkchain.core.rtasr.RTASR (the iFlytek SparkChain speech/LLM SDK, not served by a registry): real-time transcription with optional translation. No speech engine runs here: each second of audio gives an intermediate result stating its length and level, a sentence ends every five seconds of audio and on stop, and the "translation" is the text marked with the target language.
package com.iflytek.sparkchain.core.rtasr;

import com.iflytek.sparkchain.core.SparkChainWork;
import com.iflytek.sparkchain.core.asr.RegionType;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The API key, region, lang, transType, vadMdn and every Ost setting are stored but have no
 * effect, and audio is counted at 16000 Hz whatever its encoding. A translation is filled in only
 * when targetLang is set and transStrategy is above zero, and then only on sentence-end results.
 * When roleType is above zero, the role in the raw JSON alternates 1, 2, 1 and so on from one
 * sentence to the next, a fixed alternation rather than a detected speaker. onBeginOfSpeech is
 * posted on start and onEndOfSpeech on stop, and onError is never called.
 */
public class RTASR {
    /** Sentence states of a result: started, going on, ended. */
    public static final int STATUS_BEGIN = 0;
    public static final int STATUS_CONTINUE = 1;
    public static final int STATUS_END = 2;
    public static final int ERR_STATE = 18003;
    private static final int SENTENCE_SECONDS = 5;
    private static final int SAMPLE_RATE = 16000;

    private final String apiKey;
    private final RegionType region;
    private RTASRCallbacks callbacks;
    private String lang = "cn";
    private String targetLang;
    private String transType = "normal";
    private int transStrategy;
    private int roleType;
    private int vadMdn;
    private final Map<String, Object> ostParams = new HashMap<>();
    private Object usrTag;
    private String sid;
    private boolean running;
    private long sentenceSamples;
    private long lastPartialSamples;
    private int sentenceIndex;
    private final long[] acc = new long[2];

    public RTASR(String apiKey) {
        this(apiKey, RegionType.CN_TYPE);
    }

    public RTASR(String apiKey, RegionType region) {
        this.apiKey = apiKey;
        this.region = region;
    }

    public void registerCallbacks(RTASRCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void lang(String lang) {
        this.lang = lang;
    }

    public void targetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public void transType(String transType) {
        this.transType = transType;
    }

    public void transStrategy(int transStrategy) {
        this.transStrategy = transStrategy;
    }

    public void roleType(int roleType) {
        this.roleType = roleType;
    }

    public void vadMdn(int vadMdn) {
        this.vadMdn = vadMdn;
    }

    public void OstAccent(String accent) {
        ostParams.put("accent", accent);
    }

    public void OstDomain(String domain) {
        ostParams.put("domain", domain);
    }

    public void OstDwa(String dwa) {
        ostParams.put("dwa", dwa);
    }

    public void OstSpkdia(int spkdia) {
        ostParams.put("spkdia", spkdia);
    }

    public void OstEncoding(String encoding) {
        ostParams.put("encoding", encoding);
    }

    public void OstLanguageType(int languageType) {
        ostParams.put("languageType", languageType);
    }

    public synchronized int start(Object usrTag) {
        if (running) {
            return ERR_STATE;
        }
        this.usrTag = usrTag;
        sid = SparkChainWork.newSid("rta");
        running = true;
        sentenceSamples = 0;
        lastPartialSamples = 0;
        sentenceIndex = 0;
        acc[0] = 0;
        acc[1] = 0;
        RTASRCallbacks cb = callbacks;
        if (cb != null) {
            SparkChainWork.post(cb::onBeginOfSpeech);
        }
        return 0;
    }

    public synchronized int write(byte[] data) {
        if (!running) {
            return ERR_STATE;
        }
        if (data == null || data.length == 0) {
            return 0;
        }
        SparkChainWork.accumulate(data, data.length, acc);
        sentenceSamples = acc[1];
        if (sentenceSamples >= (long) SENTENCE_SECONDS * SAMPLE_RATE) {
            emit(STATUS_END);
        } else if (sentenceSamples - lastPartialSamples >= SAMPLE_RATE) {
            emit(lastPartialSamples == 0 ? STATUS_BEGIN : STATUS_CONTINUE);
            lastPartialSamples = sentenceSamples;
        }
        return 0;
    }

    /** Ends the session; audio since the last sentence end becomes the last sentence. */
    public synchronized int stop() {
        if (!running) {
            return ERR_STATE;
        }
        if (acc[1] > 0) {
            emit(STATUS_END);
        }
        running = false;
        RTASRCallbacks cb = callbacks;
        if (cb != null) {
            SparkChainWork.post(cb::onEndOfSpeech);
        }
        return 0;
    }

    private void emit(int status) {
        String text = SparkChainWork.describeAudio(acc[1], SAMPLE_RATE, SparkChainWork.levelDb(acc[0], acc[1]));
        boolean translating = targetLang != null && transStrategy > 0;
        String dst = translating && status == STATUS_END ? "[" + targetLang + "] " + text : "";
        int transStatus = translating && status == STATUS_END ? STATUS_END : 0;
        int role = roleType > 0 ? 1 + sentenceIndex % 2 : 0;
        RtAsrResult result = new RtAsrResult(sid, status, text, rawResult(text, role, status),
                new RtAsrTransResult(text, dst, transStatus));
        if (status == STATUS_END) {
            sentenceIndex++;
            acc[0] = 0;
            acc[1] = 0;
            lastPartialSamples = 0;
        }
        RTASRCallbacks cb = callbacks;
        Object tag = usrTag;
        if (cb != null) {
            SparkChainWork.post(() -> cb.onResult(result, tag));
        }
    }

    private String rawResult(String text, int role, int status) {
        try {
            JSONObject data = new JSONObject().put("src", text).put("role", String.valueOf(role)).put("status", status);
            return new JSONObject().put("sid", sid).put("data", data.toString()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static class RtAsrTransResult {
        private final String src;
        private final String dst;
        private final int status;

        RtAsrTransResult(String src, String dst, int status) {
            this.src = src;
            this.dst = dst;
            this.status = status;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class RtAsrResult {
        private final String sid;
        private final int status;
        private final String data;
        private final String rawResult;
        private final RtAsrTransResult transResult;

        RtAsrResult(String sid, int status, String data, String rawResult, RtAsrTransResult transResult) {
            this.sid = sid;
            this.status = status;
            this.data = data;
            this.rawResult = rawResult;
            this.transResult = transResult;
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public String getData() {
            return data;
        }

        public String getRawResult() {
            return rawResult;
        }

        public RtAsrTransResult getTransResult() {
            return transResult;
        }
    }

    public static class RtAsrError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public RtAsrError(int code, String errMsg, String sid) {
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
