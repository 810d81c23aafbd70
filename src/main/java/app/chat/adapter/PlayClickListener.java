package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.ChatListItem;

/** Play button of a left-hand chat row: hands the item to the list's callback. */
public final class PlayClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter owner;
    public final ChatListItem item;

    public PlayClickListener(MultiTypeListAdapter owner, ChatListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ChatItemCallback callback = (ChatItemCallback) owner.payload;
        if (callback != null) {
            callback.onItemClick2(item);
        }
    }
}
