/*
 * Holder for a row whose FileRowBinding is assigned by the creating code after construction; null
 * until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimulInterpBinding2;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public databinding.FileRowBinding binding;
    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
