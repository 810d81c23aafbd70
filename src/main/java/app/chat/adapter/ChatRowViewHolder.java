/*
 * Holds non-B chat rows for ChatAdapter type 0; its ChatRowBinding is assigned right after
 * construction.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatRowBinding;

public final class ChatRowViewHolder extends RecyclerView.ViewHolder {
   public ChatRowBinding binding;

   public ChatRowViewHolder(final View itemView) {
      super(itemView);
   }
}
