/*
 * Starts speaking one AIChatViewModel message in two steps. Kind 0 waits 300 ms and then posts a
 * kind 1 copy with the same message tag. Kind 1 makes a PlayStateListener for the tag and stores
 * it as the view model's player. It then finds the chat item and submits its message to the
 * translate manager, whose success is handled on the main thread.
 */
package com.selviro.ai.viewmodel;

import app.audio.DefaultListenerHolder;
import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.task.TaskExecutors;
import app.task.TaskImpl;
import translate.TranslateService;
import translation.TranslateManager;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.model.AiChatCallModel;

/*
 * 延迟播放
 */
public final class PlayRunnable implements Runnable {

    public final int kind;
    public final AIChatViewModel owner;
    public final String text;

    public PlayRunnable(AIChatViewModel target, String arg2, int disambiguator) {
        this.kind = disambiguator;
        this.owner = target;
        this.text = arg2;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                AIChatViewModel viewModel = this.owner;
                String text = this.text;
                // When passed to AIChatViewModel.stopPlay, this runs at once if nothing is playing
                // and goes to stopTTS otherwise.
                DefaultListenerHolder.instance.postDelayed(new PlayRunnable(viewModel, text, 1), 300L);
                return;
            }
            default: {
                AIChatViewModel viewModel = this.owner;
                String text = this.text;
                // player is set before any lookup, so stopPlay can end this play even when the
                // item is missing.
                viewModel.player = new PlayStateListener(viewModel, text);
                PlayStateListener playStateListener = viewModel.player;
                String tag = playStateListener.tag;
                LogUtil.logDebug("AIChatViewModel", "startPlay--->" + tag);
                // The owner is read back through the listener's weak reference. If it is gone, or
                // has no item for the tag, nothing is submitted.
                AIChatViewModel target = (AIChatViewModel) playStateListener.owner.get();
                AIChatListItem chatItem = null;
                AiChatCallModel chatRepository;
                if (target == null) {
                    chatRepository = null;
                } else {
                    chatRepository = target.chatRepository;
                }
                if (chatRepository != null) {
                    chatItem = chatRepository.getChatItem(tag);
                }
                if (chatItem != null) {
                    TranslateService translateService = LanguageUtil.getManager();
                    String msg = chatItem.getMsg();
                    TaskImpl task = ((TranslateManager) translateService).submit(msg);
                    com.jieli.bluetooth.tool.callback.g_2 callback = new com.jieli.bluetooth.tool.callback.g_2(playStateListener, 18, chatItem);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD_EXECUTOR, callback);
                    task.addOnFailureListener(new com.google.gson.internal.b_2(14));
                }
                return;
            }
        }
    }
}
