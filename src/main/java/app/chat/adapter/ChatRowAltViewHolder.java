/*
 * Holds a role B chat row for ChatAdapter type 0; the creator assigns its ChatRowBinding after
 * construction.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatRowBinding;

public final class ChatRowAltViewHolder extends RecyclerView.ViewHolder {
   public ChatRowBinding binding;

   public ChatRowAltViewHolder(final View itemView) {
      super(itemView);
   }
}
