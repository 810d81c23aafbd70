/*
 * Holder for a row whose MessageContentBinding is assigned by the creating code after
 * construction; null until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import feature.usage.DeviceManager2;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public bindings.MessageContentBinding binding;

    public FileViewHolder(View itemView) {
        super(itemView);
    }
}
