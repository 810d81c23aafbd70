/*
 * Holds AiChatAdapter's role 1 rows; its binding exposes the play button, animation and text views
 * bound there.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ViewModelProvider;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
   public ViewModelProvider binding;

   public LayoutViewHolder(final View itemView) {
      super(itemView);
   }
}
