package app.concurrent;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.TtsManagerHolder;

/**
 * A task picked by kind. Kind 11 speaks a chat item's translation (in its target language) with the
 * shared TTS manager, tagged with the item's id; source is the dispatcher that asked for it.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object item;
    public final boolean flag;

    public DispatchRunnable(int kind, Object source, Object item, boolean flag) {
        this.kind = kind;
        this.source = source;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                ChatListItem chatItem = (ChatListItem) item;
                TtsManagerHolder.ttsManager.playTTSDefault(chatItem.getId(), chatItem.getTrans(), chatItem.getTransLang());
                return;
            }
            default:
                return;
        }
    }
}
