/*
 * Holds ChatAdapter's simultaneous-interpretation rows; its binding supplies duration, source and
 * translation text views.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimulInterpBinding2;

public final class SimulInterpViewHolder extends RecyclerView.ViewHolder {
   public SimulInterpBinding2 binding;

   public SimulInterpViewHolder(final View itemView) {
      super(itemView);
   }
}
