/*
 * Holder for a user message row; ImageUnderstandingAdapter assigns its binding right after
 * creating it and reads those views while binding.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import feature.usage.CallTransDao;

public final class UserMessageViewHolder extends RecyclerView.ViewHolder {

    public bindings.UserMessageBinding binding;

    public UserMessageViewHolder(View itemView) {
        super(itemView);
    }
}
