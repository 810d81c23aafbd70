/*
 * Runs image-generation requests through an LLM created for 1024×1024 output. It keeps one chat
 * item per session id in an insertion-ordered map and posts the whole list to the view model's
 * LiveData after every change. startSession submits a prompt asynchronously, and the chatting flag
 * stops a second request from overlapping it. upsertMessage is the one path that creates or
 * updates items. stopSession writes the map as JSON to the "ai_draw_cache" preference, pause reads
 * it back and merges it in, and resume clears memory, preference, UI list and LLM history.
 */
package com.selviro.ai.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.callback2.CallbackDispatcher3;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMFactory;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.viewmodel.AsrDataCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import config.AnalyticsConfig;

public final
class AIDrawModelImpl
        implements ChatModel {

    /**
     * Keyed by session id. LinkedHashMap keeps the order in which sessions first appeared, and
     * putting an existing sid again leaves its position unchanged, so the posted list keeps a
     * stable order.
     */
    public final LinkedHashMap<String, AIChatListItem> drawCache;

    public final LLM llm;

    public AsrDataCallback viewModel;

    /**
     * Raised just before arun is issued. In this class it is lowered only when arun returns an
     * error code.
     */
    public boolean chatting;

    public AIDrawModelImpl() {
        this.drawCache = new LinkedHashMap<>();
        this.chatting = false;

        // Registered below as the LLM's callbacks. It is built with a reference to this model.
        CallbackDispatcher3 callback = new CallbackDispatcher3(7, this);

        this.llm = LLMFactory.imageGeneration(1024, 1024);

        llm.registerLLMCallbacks(callback);
    }

    @Override
    public final boolean isRunning() {

        return chatting;
    }

    @Override
    public final synchronized boolean startSession(final String sid, final String googleText) {

        if (llm == null) {
            LogUtil.logError("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
            return false;
        }

        if (chatting) {
            LogUtil.logError("AIDrawModelImplIf", "isChatting");
            return false;
        }

        if (googleText == null || TextUtils.isEmpty(googleText)) {
            LogUtil.logError("AIDrawModelImplIf", "param");
            return false;
        }

        LogUtil.logDebug("AIDrawModelImplIf", "用户输入：" + googleText);

        // The flag is raised before arun, so a second caller waiting on the synchronized lock sees
        // chatting and is refused. A non-zero return code lowers it again.
        this.chatting = true;

        // 开始运行
        final int error = llm.arun(googleText, sid);

        if (error != 0) {

            LogUtil.logError("AIDrawModelImplIf", "draw chat failed:\n" + error);

            chatting = false;

            return false;
        }

        chatting = true;

        return true;
    }

    @Override
    public final void stopSession() {

        // The JSON is built from a snapshot of the values, in insertion order.
        List<AIChatListItem> chatListItemList = new ArrayList<>(this.drawCache.values());

        // With an empty cache the method returns without writing, so a cache stored earlier stays
        // in place instead of being replaced by an empty list.
        if (chatListItemList.isEmpty()) {
            return;
        }

        AnalyticsConfig.getInstance()
                .putString("ai_draw_cache",
                        GsonHolder.gson.toJson(
                                chatListItemList,
                                new AiChatListItemListType().getType()));
    }

    @Override
    public final void sendMessage(final int type, final String sid, final String text) {
        this.upsertMessage(type, sid, text, "");
    }

    @Override
    public final void pause() {

        final String cacheStr
                = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("ai_draw_cache", "");

        // Stored items are merged by sid: an in-memory entry with the same sid is replaced by the
        // stored one, and other entries are kept.
        if (!TextUtils.isEmpty(cacheStr)) {

            final List<AIChatListItem> items
                    = (List<AIChatListItem>) GsonHolder.gson.fromJson(cacheStr, new AIChatListTypeToken2().getType());

            for (final AIChatListItem item : items) {
                this.drawCache.put(item.getSid(), item);
            }

            final List<AIChatListItem> list = new ArrayList<>(this.drawCache.values());

            // Without a registered callback the merge still happens, but nothing is posted.
            if (this.viewModel == null) {
                return;
            }

            this.viewModel.viewModel.asrLiveData.postValue(list);
        }

    }

    @Override
    public final void resume() {

        // Memory, the stored preference and the UI list are all emptied, so a later pause finds
        // nothing to restore.
        this.drawCache.clear();

        AnalyticsConfig.getInstance().putString("ai_draw_cache", "");

        ArrayList<AIChatListItem> list = new ArrayList<>();

        if (this.viewModel != null) {
            this.viewModel.viewModel.asrLiveData.postValue(list);
        }

        if (this.llm != null) {
            this.llm.clearHistory();
        }
    }

    @Override
    public final void setCallback(final AsrDataCallback viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 添加或者更新消息
     */
    public final void upsertMessage(
            final int type,
            final String sid,
            final String message,
            final String filePath) {

        // The type argument only sets the value a new item is constructed with, and the filePath
        // check below overwrites it. Example: sendMessage(1, "s1", "cat") passes an empty path, so
        // item s1 ends with type 0 and msg "cat". A later upsertMessage(0, "s1", "done", "/a.png")
        // turns the same item into type 1 with that file path.
        AIChatListItem chatListItem = drawCache.get(sid);

        // 如果当前映射表中不存在这条消息
        if (chatListItem == null) {
            chatListItem = new AIChatListItem(sid, type, message);
        }

        // 如果文件路径为空
        if (TextUtils.isEmpty(filePath)) {
            // A text-only update does not clear a file path set earlier on the same item.
            chatListItem.setType(0);
            chatListItem.setMsg(message);
        }
        // 否则就添加一条图片消息记录
        else {
            chatListItem.setType(1);
            chatListItem.setMsg(message);
            chatListItem.setFilePath(filePath);
        }

        drawCache.put(sid, chatListItem);

        List<AIChatListItem> list = new ArrayList<>(drawCache.values());

        // 回调给 viewModel
        if (this.viewModel == null) {
            return;
        }

        this.viewModel.viewModel.asrLiveData.postValue(list);
    }

    @Override
    public final void onClean() {

        if (llm == null) {
            LogUtil.logError("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
            return;
        }

        // Stops the running generation. The chatting flag is not changed here.
        llm.stop();
    }
}
