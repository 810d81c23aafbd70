/*
 * Holds ChatAdapter type 1 rows; its ChatTextBinding wraps the single text view found at creation.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatTextBinding;

public final class SystemMessageViewHolder extends RecyclerView.ViewHolder {
   public ChatTextBinding binding;

   public SystemMessageViewHolder(final View itemView) {
      super(itemView);
   }
}
