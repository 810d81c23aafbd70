/*
 * Row holder carrying a TranslationBinding, which stays null until the creating code assigns it
 * after construction.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TranslationBinding;

public final class TranslationAltViewHolder extends RecyclerView.ViewHolder {
   public TranslationBinding binding;

   public TranslationAltViewHolder(final View itemView) {
      super(itemView);
   }
}
