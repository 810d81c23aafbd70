/*
 * Holds ChatAdapter type 2 AI message rows for both view types; its binding is set at creation.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatTextBinding;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
   public ChatTextBinding binding;

   public TextViewHolder2(final View itemView) {
      super(itemView);
   }
}
