/*
 * Throttled click task with two targets chosen by constructor: for an AI chat row it asks the
 * hosting AIChatActivity to play the item's sid, and for a MultiTypeListAdapter row it passes the
 * item to the list's ChatItemCallback.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.ListAdapter;

import app.audio.ThrottledClickListener;
import app.callbacks.CallbackDispatcher;
import app.picture.ToastUtils2;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.ui.AIChatActivity;

/** 列表项点击任务（节流）：0 为 AI 对话项，1 为通用列表项（间隔 3000ms）。 */
public final class DelayedChatClickTask extends ThrottledClickListener {
   public final int kind;
   public final ListAdapter owner;
   public final Object item;

   public DelayedChatClickTask(final MultiTypeListAdapter adapter, final ChatListItem item) {
      // Only this constructor sets an explicit interval; the AI constructor below relies on
      // ThrottledClickListener's no-argument constructor.
      super(3000L);
      this.kind = 1;
      this.owner = adapter;
      this.item = item;
   }

   public DelayedChatClickTask(final AiChatAdapter adapter, final AIChatListItem item) {
      this.kind = 0;
      this.owner = adapter;
      this.item = item;
   }

   @Override
   public final void onThrottledClick() {
      switch (this.kind) {
         case 0 -> {
            // With no activityHolder set the click is ignored; its target is cast to
            // AIChatActivity, so only that activity may be stored there.
            CallbackDispatcher dispatcher = ((AiChatAdapter)this.owner).activityHolder;
            if (dispatcher != null) {
               AIChatListItem chatItem = (AIChatListItem)this.item;
               AIChatActivity activity = (AIChatActivity)dispatcher.target;
               // 忙碌时只提示，否则按 sid 处理该条目
               if (activity.chatViewModel.chatRepository.isBusy()) {
                  ToastUtils2.show(activity, activity.getString(2131821332));
               } else {
                  activity.startPlayTts(chatItem.getSid());
               }
            }
         }
         default -> {
            // The payload is read at click time, and a null payload drops the click.
            ChatItemCallback itemCallback = (ChatItemCallback)((MultiTypeListAdapter)this.owner).payload;
            if (itemCallback != null) {
               itemCallback.onItemClick2((ChatListItem)this.item);
            }
         }
      }
   }
}
