package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowViewsBinding;

/**
 * Card record row: first the delete icon, second the time, third the tag, fourth the title.
 */
public final class CardRecordViewHolder extends RecyclerView.ViewHolder {
    public RowViewsBinding binding;

    public CardRecordViewHolder(View itemView) {
        super(itemView);
    }
}
