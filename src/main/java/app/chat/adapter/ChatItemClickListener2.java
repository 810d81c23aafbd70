/*
 * Click listener that hands its chat item to the owning MultiTypeListAdapter's payload, treated as
 * a CallbackDispatcher4, to play it.
 */
package app.chat.adapter;

import android.view.View;

import app.callback2.CallbackDispatcher4;

import com.selviro.ai.data.ChatListItem;

/** 列表项单击：把条目交给列表的回调。 */
public final class ChatItemClickListener2 implements View.OnClickListener {
   /** 两种模式行为相同。 */
   public final int mode;
   public final MultiTypeListAdapter owner;
   public final ChatListItem item;

   public ChatItemClickListener2(final MultiTypeListAdapter adapter, final ChatListItem item, final int mode) {
      this.mode = mode;
      this.owner = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
         case 0: {
            // The payload is read on each click rather than stored, so a callback set or cleared
            // after binding takes effect; when it is null the click does nothing.
            CallbackDispatcher4 dispatcher = (CallbackDispatcher4)this.owner.payload;
            if (dispatcher != null) {
               dispatcher.playChatItem(item);
            }
            return;
         }
         default: {
            CallbackDispatcher4 dispatcher = (CallbackDispatcher4)this.owner.payload;
            if (dispatcher != null) {
               dispatcher.playChatItem(item);
            }
            return;
         }
      }
   }
}
