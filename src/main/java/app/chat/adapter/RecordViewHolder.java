/*
 * Holder for a row whose ChatTextBinding is assigned by the creating code after construction; null
 * until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatTextBinding;

public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public ChatTextBinding binding;

    public RecordViewHolder(View view) {
        super(view);
    }
}
