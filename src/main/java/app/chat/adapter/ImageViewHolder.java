/*
 * Holder for a row whose IconLabelBinding is assigned by the creating code after construction;
 * null until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import feature.usage.HomeHolder;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public bindings.IconLabelBinding binding;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
