/*
 * RecyclerView row holder whose SingleTextBinding field starts null and must be assigned by the
 * code that creates it.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.FloatBinding;

public final class AnswerViewHolder extends RecyclerView.ViewHolder {
   public bindings.SingleTextBinding binding;

   public AnswerViewHolder(final View itemView) {
      super(itemView);
   }
}
