/*
 * Runs text chat through a SparkChain LLM and keeps one AIChatListItem per sid in chatItems.
 * sendText starts an asynchronous run, and replies come back through the CallbackAdapter
 * registered in the constructor. reportError appends text to the item for a sid and pushes the
 * whole list to listener. reset saves the items as JSON under ai_chat_cache, clear reads that
 * cache back and merges it in, and stop wipes the history, the map and the cache together.
 * chatItems and the cache key are the state these methods share.
 */
package com.selviro.ai.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.callback2.CallbackAdapter;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.SimpleLocation;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.viewmodel.LiveDataCallback2;

import config.AnalyticsConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Chat model backed by a ValdaTor LLM with a five-turn window memory. Replies are kept in
 * chatItems by sid, in insertion order.
 */
public final class AIChatModelImpl implements AiChatCallModel {

    public final LLM llm;
    public final LinkedHashMap<String, AIChatListItem> chatItems = new LinkedHashMap<>();
    /**
     * Set on every send and cleared only when arun fails. isBusy returns it.
     */
    public boolean chatting = false;
    public LiveDataCallback2 listener;
    public LiveDataCallback2 secondListener;

    public AIChatModelImpl() {
        // The LLM's callbacks go to a CallbackAdapter built with 8 and this model. It is
        // registered once, right after the LLM is created.
        CallbackAdapter llmReplyCallback = new CallbackAdapter(8, this);
        llm = LLMFactory.textGeneration(LLMConfig.builder()
                        .domain("generalv3.5")
                        .url("ws(s)://spark-api.xf-yun.com/v3.5/chat"),
                Memory.windowMemory(5));
        llm.registerLLMCallbacks(llmReplyCallback);
    }

    @Override
    public boolean isBusy() {
        return chatting;
    }

    @Override
    public synchronized boolean sendText(String sid, String text) {
        chatting = true;
        int errorCode;
        SimpleLocation loc = AppConfigHolder.appConfig.location;
        // The location text is built but not sent with the question
        new StringBuilder(" \u5f53\u524d\u4f4d\u7f6e\uff1a").append(loc.getAddressStr());
        // arun receives the question together with the sid. A non-zero code means the run did not
        // start, so the busy flag drops and false is returned.
        if ((errorCode = llm.arun(text, sid)) != 0) {
            LogUtil.logError("AIChatModelImplIf", "chat failed: " + errorCode);
            chatting = false;
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        // A snapshot of chatItems in insertion order. With no items, the previously cached value
        // is left as it was.
        ArrayList<AIChatListItem> list = new ArrayList<>(chatItems.values());
        if (list.isEmpty()) {
            return;
        }
        // Stored through the shared Gson under ai_chat_cache, replacing any earlier cache.
        AnalyticsConfig.getInstance().putString("ai_chat_cache",
                GsonHolder.gson.toJson(list, new AIChatListItemListToken().getType()));
    }

    @Override
    public void reportError(int status, String sid, String text) {
        AIChatListItem old = chatItems.get(sid);
        // Text for an existing sid is appended, so pieces build up: "Hel" then "lo" gives "Hello".
        // The status is replaced by the latest one.
        String newText = old != null ? old.getMsg() + text : text;
        chatItems.put(sid, new AIChatListItem(sid, status, newText));
        ArrayList<AIChatListItem> list = new ArrayList<>(chatItems.values());
        // The map is updated even when no listener is set.
        if (listener == null) {
            return;
        }
        listener.dispatch(list);
    }

    @Override
    public void clear() {
        // An empty default means nothing is cached. Cached items are merged by sid and overwrite
        // in-memory entries with the same sid.
        String cache = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("ai_chat_cache", "");
        if (!TextUtils.isEmpty(cache)) {
            List<AIChatListItem> items = GsonHolder.gson.fromJson(cache, new AiChatListType().getType());
            for (AIChatListItem item : items) {
                chatItems.put(item.getSid(), item);
            }
            ArrayList<AIChatListItem> messages = new ArrayList<>(chatItems.values());
            if (listener == null) {
                return;
            }
            listener.dispatch(messages);
        }
    }

    @Override
    public void stop() {
        if (llm != null) {
            llm.clearHistory();
        }
        // The LLM history, the map and the stored cache are cleared together, so a later load
        // cannot bring old items back.
        chatItems.clear();
        AnalyticsConfig.getInstance().putString("ai_chat_cache", "");
        ArrayList<AIChatListItem> messages = new ArrayList<>();
        if (listener == null) {
            return;
        }
        listener.dispatch(messages);
    }

    @Override
    public boolean isRecording() {
        // Always returns true, whatever the model's state.
        return true;
    }

    @Override
    public void setStateListener(LiveDataCallback2 resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public AIChatListItem getChatItem(String tag) {
        AIChatListItem aiChatListItem = null;
        // A null or empty tag returns null without touching the map.
        if (!TextUtils.isEmpty(tag)) {
            aiChatListItem = chatItems.get(tag);
        }
        return aiChatListItem;
    }

    @Override
    public void setResultListener(LiveDataCallback2 resultCallback) {
        this.secondListener = resultCallback;
    }

    @Override
    public void onClean() {
        if (llm != null) {
            // Only stops the LLM. chatItems, the cache and both listeners stay as they are.
            llm.stop();
        }
    }
}
