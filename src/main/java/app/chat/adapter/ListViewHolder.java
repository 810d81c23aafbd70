/*
 * Holder for a row whose SingleTextBinding is assigned by the creating code after construction;
 * null until then.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.FloatBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {

    public bindings.SingleTextBinding binding;

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
