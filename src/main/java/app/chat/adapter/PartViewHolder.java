package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PartBinding;

public final class PartViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the row binding. Stays null until something assigns it.
     */
    public PartBinding binding;

    public PartViewHolder(View itemView) {
        super(itemView);
    }
}
