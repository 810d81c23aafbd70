/*
 * Relays TTS start and end events for one message tag to either an AIChatViewModel (kind 0) or an
 * ImageUnderstandingViewModel (kind 1), held only through a WeakReference. Each event sets the
 * matching list item's playing flag and passes the item to that view model's LiveData. The end
 * event first removes this listener from the TTS manager. startPlayback begins playback for the
 * image kind by submitting the item's message to the translate manager.
 */
package com.selviro.ai.viewmodel;

import android.text.TextUtils;

import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.task.TaskExecutors;
import app.task.TaskImpl;
import translate.TranslateService;
import translation.TranslateManager;

import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.manager.TtsListener;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AiChatCallModel;

import java.lang.ref.WeakReference;

/*
 * 播放状态接口实现
 */
public final class PlayStateListener implements TtsListener {

    /**
     * 0 for chat and 1 for image understanding, set by whichever constructor ran.
     */
    public final int kind;
    /**
     * A weak reference lets the view model be collected while this listener is registered. Every
     * read in this class handles get() returning null.
     */
    public final WeakReference owner;
    public final String tag;

    public PlayStateListener(AIChatViewModel viewModel, String tag) {
        this.kind = 0;
        this.owner = new WeakReference<>(viewModel);
        this.tag = tag;
    }

    public PlayStateListener(ImageUnderstandingViewModel viewModel, String tag) {
        this.kind = 1;
        this.owner = new WeakReference<>(viewModel);
        this.tag = tag;
    }

    @Override
    public final void onPlayEnd(String srcControl) {
        switch(this.kind) {
            case 0: {
                String tag = this.tag;
                LogUtil.logDebug("AIChatViewModel", "onPlayEnd--->" + tag);
                // Unregisters before the row update. onPlayStart never registers, so registration
                // is left to the caller.
                TtsManagerHolder.manager.removeTagListener(this);
                this.notifyAiChatPlayState(false);
                return;
            }
            default: {
                String tag = this.tag;
                LogUtil.logDebug("j", "onPlayEnd--->" + tag);
                TtsManagerHolder.manager.removeTagListener(this);
                this.notifyImagePlayState(false);
                return;
            }
        }
    }

    @Override
    public final void onPlayStart(String srcControl) {
        switch(this.kind) {
            case 0: {
                String tag = this.tag;
                LogUtil.logDebug("AIChatViewModel", "onPlayStart--->" + tag);
                this.notifyAiChatPlayState(true);
                return;
            }
            default: {
                String tag = this.tag;
                LogUtil.logDebug("j", "onPlayStart--->" + tag);
                this.notifyImagePlayState(true);
                return;
            }
        }
    }

    /**
     * Finds the item through the chat repository by tag and changes it only when the flag differs,
     * so a repeated start or end passes nothing on.
     */
    public void notifyAiChatPlayState(boolean isPlaying) {
        String tag = this.tag;
        LogUtil.logDebug("AIChatViewModel", "notifyPlayStateChanged isPlaying = " + isPlaying + " --->" + tag);
        AIChatViewModel target = (AIChatViewModel)this.owner.get();
        AiChatCallModel repository = target == null ? null : target.chatRepository;
        androidx.lifecycle.a0_2 liveData = target == null ? null : target.itemLiveData;
        AIChatListItem chatItem = null;
        if(repository != null) {
            chatItem = repository.getChatItem(tag);
        }
        // Also returns when the view model is gone or its itemLiveData has not been created.
        if(liveData == null || chatItem == null || chatItem.isPlaying() == isPlaying) {
            return;
        }
        chatItem.setPlaying(isPlaying);
        liveData.i(chatItem);
    }

    /**
     * The rule is the same as for chat, but the item comes from itemMap and is passed to
     * loadingData, which the screen observes to refresh the row. An empty tag skips the lookup.
     */
    public void notifyImagePlayState(boolean isPlaying) {
        String tag = this.tag;
        LogUtil.logDebug("j", "notifyPlayStateChanged isPlaying = " + isPlaying + " --->" + tag);
        ImageUnderstandingViewModel target = (ImageUnderstandingViewModel)this.owner.get();
        androidx.lifecycle.a0_2 liveData = target == null ? null : target.loadingData;
        AIChatImageUnderstandingListItem chatItem = target == null || TextUtils.isEmpty(tag) ? null : (AIChatImageUnderstandingListItem) target.itemMap.get(tag);
        if(liveData == null || chatItem == null || chatItem.isPlaying() == isPlaying) {
            return;
        }
        chatItem.setPlaying(isPlaying);
        liveData.i(chatItem);
    }

    /**
     * Image counterpart of PlayRunnable's kind 1 step, except that it stores no player on the view
     * model. A missing item or an empty tag ends it early.
     */
    public void startPlayback() {
        String tag = this.tag;
        LogUtil.logDebug("j", "startPlay--->" + tag);
        ImageUnderstandingViewModel target = (ImageUnderstandingViewModel)this.owner.get();
        AIChatImageUnderstandingListItem chatItem = target == null || TextUtils.isEmpty(tag) ? null : (AIChatImageUnderstandingListItem) target.itemMap.get(tag);
        if(chatItem == null) {
            return;
        }
        TranslateService translateService = LanguageUtil.getManager();
        String msg = chatItem.getMsg();
        TaskImpl task = ((TranslateManager) translateService).submit(msg);
        com.jieli.bluetooth.tool.callback.g_2 callback = new com.jieli.bluetooth.tool.callback.g_2(this, 19, chatItem);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD_EXECUTOR, callback);
        // Failures go to a separate handler. Success is handled on the main thread with this
        // listener and the item.
        task.addOnFailureListener(new com.google.gson.internal.b_2(14));
    }
}
