/*
 * Listens to text-to-speech playback and marks one chat item as playing while its speech runs. The
 * kind chooses the owner that stores the flag: 0 reaches the free-talk activity's view model
 * through a dispatcher's target, 1 uses a chat list view model, and any other value a voice
 * translation view model. On play start it sets the item's flag by id; on play end it first
 * unregisters itself from the shared TTS manager and then clears the flag.
 */
package app.callback2;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.TtsListener;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.viewmodel.ChatListViewModel;
import com.selviro.ai.viewmodel.VoiceTranslationViewModel;

import app.callback.CallbackDispatcher2;

public final class ChatItemStatusCallback implements TtsListener {
    public final int kind;
    /**
     * target is cast according to kind, so a kind that does not match the object fails with
     * ClassCastException on the first event.
     */
    public final Object target;
    public final ChatListItem chatItem;

    public ChatItemStatusCallback(Object target, ChatListItem chatItem, int kind){
        this.kind = kind;
        this.target = target;
        this.chatItem = chatItem;
    }

    @Override
    public final void onPlayStart(String text) {
        switch (this.kind){
            case 0:
        ((FreeTalkActivity)
                ((CallbackDispatcher2) target).target)
                .viewModel.setPlaying(chatItem.getId(), true);
                break;
            case 1:
        ((ChatListViewModel) target).setPlaying(chatItem.getId(), true);
                break;
            default:
        ((VoiceTranslationViewModel)target).setItemPlaying(chatItem.getId(), true);
        }
    }

    @Override
    public final void onPlayEnd(String text) {
        switch (this.kind){
            case 0:
        // The listener removes itself before clearing the flag, so the manager no longer holds
        // this instance once its item finishes.
        TtsManagerHolder.instance.removeTagListener(this);
        ((FreeTalkActivity)((CallbackDispatcher2)target).target)
                .viewModel.setPlaying(chatItem.getId(), false);
                break;
            case 1:
        TtsManagerHolder.instance.removeTagListener(this);
        ((ChatListViewModel)target).setPlaying(chatItem.getId(), false);
                break;
            default:
        TtsManagerHolder.instance.removeTagListener(this);
        ((VoiceTranslationViewModel)target).setItemPlaying(chatItem.getId(), false);
        }
    }
}
