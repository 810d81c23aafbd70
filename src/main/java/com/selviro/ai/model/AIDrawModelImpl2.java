/*
 * Runs image-drawing sessions as a chat model. startSession base64-encodes the prompt and sends an
 * asynchronous draw-creation request, and the busy flag refuses a second session while one is in
 * flight. Results live in an insertion-ordered map keyed by session id: upsertItem writes into it
 * and posts the whole list to the callback's view-model LiveData. stopSession saves the map as
 * JSON, pause reloads it and resume wipes both the map and the saved copy. scheduleRetry polls a
 * task every two seconds on the main looper, and onClean drops the pending polls.
 */
package com.selviro.ai.model;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.request.IflyAIDrawRequest;
import com.selviro.ai.viewmodel.AsrDataCallback;

import app.aiapi.ApiClient;
import app.dispatch.DispatchRunnable;
import config.AnalyticsConfig;
import app.audio.GsonHolder;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AIDrawModelImpl2 implements ChatModel {
    private static final String TAG = "AIDrawModelImplIfApi";
    /** 会话缓存: sid -> AIChatListItem，LinkedHashMap 保持插入顺序 */
    public final LinkedHashMap<String, AIChatListItem> cache = new LinkedHashMap<>();
    /**
     * Set by startSession and cleared in scheduleRetry on timeout; volatile so isRunning reads the
     * current value from any thread.
     */
    public volatile boolean busy = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts the polls scheduled for the current session; startSession resets it and scheduleRetry
     * stops at 30.
     */
    public int retryCount = 0;
    public AsrDataCallback callback;

    @Override
    public boolean isRunning() {
        return busy;
    }

    @Override
    public synchronized boolean startSession(String sid, String prompt) {
        // The check and the set happen under the same lock, so two concurrent prompts cannot both
        // start; the second gets false and sends no request.
        if (busy) {
            return false;
        }
        busy = true;
        retryCount = 0;
        // prompt 需要 base64 编码
        String base64Text = android.util.Base64.encodeToString(
                prompt.getBytes(StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP
        );
        // NO_WRAP keeps the encoded prompt on one line, so no line breaks reach the request;
        // "cat", for instance, becomes "Y2F0".
        IflyAIDrawRequest request = new IflyAIDrawRequest(Key.getIflyAppId(true), base64Text);
        // The call is asynchronous: this method returns true at once, and the outcome arrives in
        // TaskCreateCallback along with the sid.
        ApiClient.getDrawApi().createDraw(request).enqueue(new TaskCreateCallback(this, sid));
        // synchronized 会自动释放锁，不需要显式调用 finally
        return true;
    }

    @Override
    public void stopSession() {
        // 持久化缓存
        List<AIChatListItem> list = new ArrayList<>(cache.values());
        // An empty cache leaves the previously saved JSON in place instead of overwriting it with
        // an empty list.
        if (list.isEmpty()) {
            return;
        }
        AnalyticsConfig.get().putString("ai_draw_cache", GsonHolder.gson.toJson(list));
    }

    @Override
    public void sendMessage(int code, String sid, String fragment) {
        // Fragments carry no file path, so upsertItem stores them as type 0 whatever code is
        // passed.
        upsertItem(code, sid, fragment, "");
    }

    @Override
    public void resume() {
        // Clears memory and the saved JSON together, then posts an empty list so observers show no
        // items.
        cache.clear();
        AnalyticsConfig.get().putString("ai_draw_cache", "");

        List<AIChatListItem> list = new ArrayList<>();
        if (null != callback){
            callback.viewModel.asrLiveData.postValue(list);
        }
    }


    @Override
    @SuppressWarnings("unchecked")
    public void pause() {
        // Reloads the saved list (AIDrawActivity.initData calls pause, as for AIDrawModelImpl).
        LinkedHashMap<String, AIChatListItem> map = cache;
        // Reads the key that stopSession writes; an empty or missing value means nothing is saved,
        // and the method then does nothing.
        String str = ((SharedPreferences) AnalyticsConfig.get().prefs).getString("ai_draw_cache", "");
        if (!TextUtils.isEmpty(str)) {
            try {
                Type type = new AIChatListTypeToken3().getType();
                List<AIChatListItem> list = (List<AIChatListItem>) GsonHolder.gson.fromJson(str, type);
                if (list != null) {
                    // The map is replaced only after parsing succeeds, so bad JSON leaves the
                    // cache as it was; if a sid appears twice, the later item wins but keeps the
                    // earlier position.
                    map.clear();
                    for (AIChatListItem item : list) {
                        map.put(item.getSid(), item);
                    }

                    ArrayList<AIChatListItem> values = new ArrayList<>(map.values());
                    if (null != callback){
                        callback.viewModel.asrLiveData.postValue(values);
                    }
                }
            } catch (Exception e) {
                // Parse errors are logged and swallowed, and nothing is posted to the observer.
                com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("fetchCacheList error: "), TAG);
            }
        }
    }



    @Override
    public void setCallback(AsrDataCallback callback) {
        this.callback = callback;
    }

    // ========== 私有方法 ==========

    public void upsertItem(int type, String sid, String content, String path) {
        // Reuses the cached item for the sid or creates one; the type argument only seeds a new
        // item, because the branches below overwrite it.
        LinkedHashMap<String, AIChatListItem> map = cache;
        AIChatListItem item = map.get(sid);
        if (item == null) {
            item = new AIChatListItem(sid, type, content);
        }

        // A null or empty path marks a text item (type 0); any path makes it a file item (type 1)
        // and stores the path.
        if (TextUtils.isEmpty(path)) {
            item.setType(0);
            item.setMsg(content);
        } else {
            item.setType(1);
            item.setMsg(content);
            item.setFilePath(path);
        }
        // Putting an existing sid keeps its original slot in the LinkedHashMap, so updates never
        // reorder the list.
        map.put(sid, item);

        // A fresh copy is posted, so the observer never holds the live map values; postValue
        // allows this to run off the main thread.
        ArrayList<AIChatListItem> list = new ArrayList<>(map.values());
        if (null != callback){
            callback.viewModel.asrLiveData.postValue(list);
        }
    }

    /**
     * 2秒后重试查询
     *
     * @param sid    会话ID
     * @param taskId task_id
     */
    public void scheduleRetry(String sid, String taskId) {
        // 30 tries at 2000 ms each gives the 60-second limit; when it is reached busy is cleared
        // so a new session can start.
        if (retryCount >= 30) {//60s
            busy = false;
            new ErrorMsg(TAG, -3, "Wait timeout");
        } else {
            retryCount++;
            // Each retry is a delayed message on mainHandler, which onClean cancels.
            mainHandler.postDelayed(new DispatchRunnable(14, this, taskId, sid), 2000);
        }
    }

    @Override
    public void onClean() {
        // Removes every pending retry posted through mainHandler.
        mainHandler.removeCallbacksAndMessages(null);

    }

}
