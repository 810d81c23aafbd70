/*
 * Holder for a row whose DeviceItemBinding is assigned by the creating code after construction;
 * null until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DeviceItemBinding;

public final class PartViewHolder extends RecyclerView.ViewHolder {

    public DeviceItemBinding binding;

    public PartViewHolder(View itemView) {
        super(itemView);
    }
}
