/*
 * Holder for a row whose IconCheckLabelBinding is assigned by the creating code after
 * construction; null until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ViewModelProvider;

public final class SelectViewHolder extends RecyclerView.ViewHolder {

    public bindings.IconCheckLabelBinding binding;

    public SelectViewHolder(View itemView) {
        super(itemView);
    }
}
