package app.chat.adapter;

import android.view.View;

import app.callback2.CallbackDispatcher4;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.TtsManagerHolder;

/** 有列表回调时停止 TTS 管理器的播放。 */
public final class StopPlaybackListener implements View.OnClickListener {
   /** 两种模式行为相同。 */
   public final int mode;
   public final MultiTypeListAdapter owner;

   /**
    * item and mode never change the effect; only the adapter is kept.
    */
   public StopPlaybackListener(final MultiTypeListAdapter adapter, final ChatListItem item, final int mode) {
      this.mode = mode;
      this.owner = adapter;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
         case 0 -> {
            // Stops the shared TTS manager's speech only when the list has a payload. Otherwise
            // the click does nothing.
            if ((CallbackDispatcher4)this.owner.payload != null) {
               TtsManagerHolder.instance.setCallback(null);
            }
         }
         default -> {
            if ((CallbackDispatcher4)this.owner.payload != null) {
               TtsManagerHolder.instance.setCallback(null);
            }
         }
      }
   }
}
