// Stand-in for com.iflytek.aikit.core.AiHelper (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): the engine entry point. No wake-word model runs here: keyword files are loaded and selected as data sets, and a session "wakes up" when the written audio stays loud (above 60 dB) for half a second, reporting the first keyword of the selected set under func_wake_up to the registered listener.
package com.iflytek.aikit.core;

import com.iflytek.sparkchain.core.SparkChainWork;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AiHelper {
    public static final int ERR_PARAM = 18301;
    public static final int ERR_NO_DATA = 18302;
    public static final int ERR_HANDLE = 18303;
    private static final int WAKE_DB = 60;
    private static final int WAKE_SAMPLES = 8000;
    private static final AiHelper INSTANCE = new AiHelper();

    private final Map<String, AiListener> listeners = new ConcurrentHashMap<>();
    private final Map<String, String> dataSets = new ConcurrentHashMap<>();
    private final Map<String, String> selected = new ConcurrentHashMap<>();
    private final Map<Integer, long[]> loudRuns = new ConcurrentHashMap<>();
    private final Map<Integer, List<AiResponse>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public static AiHelper getInst() {
        return INSTANCE;
    }

    public void registerListener(String abilityId, AiListener listener) {
        if (abilityId != null && listener != null) {
            listeners.put(abilityId, listener);
        }
    }

    /** Loads each data-set file of the request; 0, or an error when a file cannot be read. */
    public int loadData(String abilityId, AiRequest request) {
        if (request == null || request.customTexts.isEmpty()) {
            return ERR_PARAM;
        }
        for (Object[] text : request.customTexts) {
            File file = new File(String.valueOf(text[1]));
            if (!file.isFile()) {
                return ERR_NO_DATA;
            }
            try {
                String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                dataSets.put(abilityId + "/" + text[0] + "/" + text[2], content);
            } catch (IOException e) {
                return ERR_NO_DATA;
            }
        }
        return 0;
    }

    /** Checks the backup copies of the data sets can be read. */
    public int preProcess(String abilityId, AiRequest request) {
        if (request == null) {
            return ERR_PARAM;
        }
        for (Object[] text : request.customTexts) {
            if (!new File(String.valueOf(text[1])).isFile()) {
                return ERR_NO_DATA;
            }
        }
        return 0;
    }

    /** Selects the loaded data set(s) key/index[0] for the next sessions. */
    public int specifyDataSet(String abilityId, String key, int[] index) {
        if (index == null || index.length == 0) {
            return ERR_PARAM;
        }
        String name = abilityId + "/" + key + "/" + index[0];
        if (!dataSets.containsKey(name)) {
            return ERR_NO_DATA;
        }
        selected.put(abilityId, name);
        return 0;
    }

    /** Starts a session; its code is 0, or an error when no keyword set is selected. */
    public AiHandle start(String abilityId, AiRequest request, Object usrContext) {
        int id = ids.incrementAndGet();
        if (!selected.containsKey(abilityId)) {
            return new AiHandle(id, ERR_NO_DATA, abilityId, usrContext);
        }
        loudRuns.put(id, new long[2]);
        return new AiHandle(id, 0, abilityId, usrContext);
    }

    /** Writes the audio blocks of request to the session. */
    public int write(AiRequest request, AiHandle handle) {
        if (handle == null || !loudRuns.containsKey(handle.getId())) {
            return ERR_HANDLE;
        }
        long[] run = loudRuns.get(handle.getId());
        for (AiAudio audio : request.payloads) {
            if (audio.data == null) {
                continue;
            }
            long[] acc = new long[2];
            SparkChainWork.accumulate(audio.data, audio.data.length, acc);
            if (SparkChainWork.levelDb(acc[0], acc[1]) > WAKE_DB) {
                run[0] += acc[1];
            } else {
                run[0] = 0;
            }
            if (run[0] >= WAKE_SAMPLES && run[1] == 0) {
                run[1] = 1;
                String keywords = dataSets.get(selected.get(handle.abilityId));
                String keyword = keywords == null ? "" : keywords.split("[;\\n]")[0].trim();
                pending.computeIfAbsent(handle.getId(), k -> new ArrayList<>())
                        .add(new AiResponse("func_wake_up", keyword.getBytes(StandardCharsets.UTF_8), 2));
            } else if (run[0] == 0) {
                run[1] = 0;
            }
        }
        return 0;
    }

    /** Hands the session's new results to the listener of its ability. */
    public int read(String abilityId, AiHandle handle) {
        if (handle == null || !loudRuns.containsKey(handle.getId())) {
            return ERR_HANDLE;
        }
        List<AiResponse> results = pending.remove(handle.getId());
        AiListener listener = listeners.get(abilityId);
        if (results != null && listener != null) {
            listener.onResult(handle.getId(), results, handle.usrContext);
        }
        return 0;
    }

    public int end(AiHandle handle) {
        if (handle == null || loudRuns.remove(handle.getId()) == null) {
            return ERR_HANDLE;
        }
        pending.remove(handle.getId());
        return 0;
    }
}
