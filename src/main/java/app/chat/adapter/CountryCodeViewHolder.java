/*
 * Holder for a country code row; CountryCodeAdapter sets its binding in onCreateViewHolder and
 * reads it in onBindViewHolder.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.CountryCodeBinding;

public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {

    public CountryCodeBinding binding;

    public CountryCodeViewHolder(View itemView) {
        super(itemView);
    }
}
