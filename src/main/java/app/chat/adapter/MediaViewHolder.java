/*
 * Row holder whose RowViewsBinding field starts null and is filled in by the code creating it.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AiMessageBinding;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
   public bindings.RowViewsBinding binding;

   public MediaViewHolder(final View itemView) {
      super(itemView);
   }
}
