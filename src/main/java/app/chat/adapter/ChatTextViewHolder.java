/*
 * Holds AiChatAdapter's text-only rows for roles other than 1; its binding is set by
 * onCreateViewHolder.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatTextBinding;

public final class ChatTextViewHolder extends RecyclerView.ViewHolder {
   public ChatTextBinding binding;

   public ChatTextViewHolder(final View itemView) {
      super(itemView);
   }
}
