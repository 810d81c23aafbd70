/*
 * RecyclerView holder for one chat row view; the constructor leaves binding null, so callers set
 * it before use.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatRowBinding;

public final class ChatRowLeftViewHolder extends RecyclerView.ViewHolder {
    public ChatRowBinding binding;

    public ChatRowLeftViewHolder(View itemView) {
        super(itemView);
    }
}
