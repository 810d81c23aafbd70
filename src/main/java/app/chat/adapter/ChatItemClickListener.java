/*
 * Click listener tied to one AIChatListItem that forwards a tap to the owning adapter's payload
 * callback as an openImage call. The payload is read when the tap happens, not at construction, so
 * the callback set on the adapter at that moment is the one used.
 */
package app.chat.adapter;

import android.view.View;

import app.callback.CallbackDispatcher2;

import com.selviro.ai.data.AIChatListItem;

public final class ChatItemClickListener implements View.OnClickListener {
    public final int position;
    public final MultiTypeListAdapter owner;
    public final AIChatListItem item;

    public ChatItemClickListener(MultiTypeListAdapter owner, AIChatListItem item, int position) {
        this.position = position;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every position value ends in the same openImage call, and a null payload makes the tap
        // do nothing.
        switch (this.position) {
            case 0 -> {
                CallbackDispatcher2 callBack = (CallbackDispatcher2) this.owner.payload;
                if (callBack != null) {
                    callBack.openImage(this.item);
                }
            }
            default -> {
                CallbackDispatcher2 callBack = (CallbackDispatcher2) this.owner.payload;
                if (callBack != null) {
                    callBack.openImage(this.item);
                }
            }

        }
    }
}
