/*
 * Row holder with a FloatBinding field, null until the creator assigns it after construction.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.FloatBinding;

public final class RoleTextViewHolder extends RecyclerView.ViewHolder {
   public FloatBinding binding;

   public RoleTextViewHolder(final View itemView) {
      super(itemView);
   }
}
