// Stand-in for com.iflytek.sparkchain.core.raasr.RAASR (the iFlytek SparkChain speech/LLM SDK, not served by a registry): transcription of a recorded file. No engine runs here: upload reads the local file (16-bit PCM), a fetch answers with a finished order whose transcript states the length and level of each five seconds of audio.
package com.iflytek.sparkchain.core.raasr;

import com.iflytek.sparkchain.core.SparkChainWork;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Orders live in two static maps shared by every instance for the life of the process. An order id
 * from uploadAsync is known to getResultOnceAsync only within that process, whereas the SDK's
 * orders are kept by the transcription service. The API key, language, role type, task type and
 * nunum have no effect on the transcript. The file is counted as 16-bit PCM at 16000 Hz whatever
 * its real format. A fetch answers finished at once and never in progress, with a JSON lattice
 * that has one json_1best entry per five-second segment and bg and ed in milliseconds.
 */
public class RAASR {
    /** Order states: failed, finished. */
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_DONE = 4;
    public static final int ERR_NO_FILE = 26600;
    public static final int ERR_NO_ORDER = 26601;
    private static final int SAMPLE_RATE = 16000;
    private static final int SEGMENT_SECONDS = 5;
    private static final Map<String, String> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, Long> DURATIONS = new ConcurrentHashMap<>();

    private final String apiKey;
    private RAASRCallbacks callbacks;
    private String language = "cn";
    private int roleType;
    private String taskType;
    private int nunum;

    public RAASR(String apiKey) {
        this.apiKey = apiKey;
    }

    public void registerCallbacks(RAASRCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void language(String language) {
        this.language = language;
    }

    public void roleType(int roleType) {
        this.roleType = roleType;
    }

    public void OstTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void OstNunum(int nunum) {
        this.nunum = nunum;
    }

    /** Uploads the file at path (a local file); the order id comes in the result, or an error. */
    public int uploadAsync(String path, String taskName, Object usrTag) {
        RAASRCallbacks cb = callbacks;
        SparkChainWork.post(() -> {
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile()) {
                if (cb != null) {
                    cb.onError(new RaAsrError(ERR_NO_FILE, "file not found: " + path, null, 1), usrTag);
                }
                return;
            }
            long[] acc = new long[2];
            long bytes = 0;
            List<String> segments = new ArrayList<>();
            long[] segmentAcc = new long[2];
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[SAMPLE_RATE * 2];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes += n;
                    SparkChainWork.accumulate(buffer, n, acc);
                    SparkChainWork.accumulate(buffer, n, segmentAcc);
                    if (segmentAcc[1] >= (long) SEGMENT_SECONDS * SAMPLE_RATE) {
                        segments.add(SparkChainWork.describeAudio(segmentAcc[1], SAMPLE_RATE,
                                SparkChainWork.levelDb(segmentAcc[0], segmentAcc[1])));
                        segmentAcc[0] = 0;
                        segmentAcc[1] = 0;
                    }
                    if (cb != null) {
                        cb.onProcess(100.0 * bytes / Math.max(1, file.length()), bytes, file.length(), 0, usrTag);
                    }
                }
            } catch (IOException e) {
                if (cb != null) {
                    cb.onError(new RaAsrError(ERR_NO_FILE, "read error: " + e.getMessage(), null, 1), usrTag);
                }
                return;
            }
            if (segmentAcc[1] > 0) {
                segments.add(SparkChainWork.describeAudio(segmentAcc[1], SAMPLE_RATE,
                        SparkChainWork.levelDb(segmentAcc[0], segmentAcc[1])));
            }
            String orderId = SparkChainWork.newSid("DKHJQ");
            ORDERS.put(orderId, lattice(segments, acc[1]));
            long durationMs = acc[1] * 1000 / SAMPLE_RATE;
            DURATIONS.put(orderId, durationMs);
            if (cb != null) {
                cb.onResult(new RaAsrResult(0, orderId, 0, null, durationMs, 0, 0, taskType), usrTag);
            }
        });
        return 0;
    }

    /** Asks once for the order's result: finished with its transcript, or an error for an unknown order. */
    public int getResultOnceAsync(String orderId, Object usrTag) {
        RAASRCallbacks cb = callbacks;
        SparkChainWork.post(() -> {
            String lattice = orderId == null ? null : ORDERS.get(orderId);
            if (cb == null) {
                return;
            }
            if (lattice == null) {
                cb.onError(new RaAsrError(ERR_NO_ORDER, "no such order: " + orderId, orderId, 2), usrTag);
                return;
            }
            long durationMs = DURATIONS.get(orderId);
            cb.onResult(new RaAsrResult(0, orderId, STATUS_DONE, lattice, durationMs, durationMs, 0, taskType), usrTag);
        });
        return 0;
    }

    private static String lattice(List<String> segments, long samples) {
        try {
            JSONArray lattice = new JSONArray();
            for (int i = 0; i < segments.size(); i++) {
                long bg = (long) i * SEGMENT_SECONDS * 1000;
                long ed = Math.min(samples * 1000 / SAMPLE_RATE, bg + SEGMENT_SECONDS * 1000L);
                JSONObject cw = new JSONObject().put("w", segments.get(i));
                JSONObject ws = new JSONObject().put("cw", new JSONArray().put(cw));
                JSONObject rt = new JSONObject().put("ws", new JSONArray().put(ws));
                JSONObject st = new JSONObject().put("bg", String.valueOf(bg)).put("ed", String.valueOf(ed))
                        .put("rt", new JSONArray().put(rt));
                lattice.put(new JSONObject().put("json_1best", new JSONObject().put("st", st).toString()));
            }
            return new JSONObject().put("lattice", lattice).toString();
        } catch (JSONException e) {
            return "{\"lattice\":[]}";
        }
    }

    public static class RaAsrResult {
        private final int code;
        private final String orderId;
        private final int status;
        private final String orderResult;
        private final long originalDuration;
        private final long realDuration;
        private final int taskEstimateTime;
        private final String taskType;

        RaAsrResult(int code, String orderId, int status, String orderResult, long originalDuration, long realDuration,
                int taskEstimateTime, String taskType) {
            this.code = code;
            this.orderId = orderId;
            this.status = status;
            this.orderResult = orderResult;
            this.originalDuration = originalDuration;
            this.realDuration = realDuration;
            this.taskEstimateTime = taskEstimateTime;
            this.taskType = taskType;
        }

        public int getCode() {
            return code;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderResult() {
            return orderResult;
        }

        public long getOriginalDuration() {
            return originalDuration;
        }

        public long getRealDuration() {
            return realDuration;
        }

        public int getTaskEstimateTime() {
            return taskEstimateTime;
        }

        public String getOstTaskId() {
            return orderId;
        }

        public String getOstTaskStatus() {
            return status == STATUS_DONE ? "4" : String.valueOf(status);
        }

        public String getOstSid() {
            return orderId;
        }

        public String getOstTaskType() {
            return taskType;
        }
    }

    public static class RaAsrError {
        private final int code;
        private final String errMsg;
        private final String orderId;
        private final int failType;

        public RaAsrError(int code, String errMsg, String orderId, int failType) {
            this.code = code;
            this.errMsg = errMsg;
            this.orderId = orderId;
            this.failType = failType;
        }

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getOrderId() {
            return orderId;
        }

        /** 1: the upload failed, 2: the transcription failed. */
        public int getFailType() {
            return failType;
        }
    }
}
