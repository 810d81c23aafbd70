/*
 * Holder for an AI reply row; ImageUnderstandingAdapter sets its binding on creation and reads
 * those views when binding.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AiMessageBinding;

public final class AiMessageViewHolder extends RecyclerView.ViewHolder {

    public AiMessageBinding binding;

    public AiMessageViewHolder(View itemView) {
        super(itemView);
    }
}
