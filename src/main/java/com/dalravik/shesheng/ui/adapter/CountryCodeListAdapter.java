/*
 * Shows a list of country entries, each row with its phone code after a "+" and a country name in
 * Chinese or English, chosen at construction. ListAdapter diffs updates with the phone code as
 * identity. A row tap flows from the holder's root view through dispatchItemClick and onItemClick
 * to the listener set by setOnItemClickListener.
 */
package com.dalravik.shesheng.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.dalravik.shesheng.data.CountryCodeAndPhoneCode;
import com.dalravik.shesheng.databinding.ItemCountryCodeBinding;

public class CountryCodeListAdapter extends ListAdapter<CountryCodeAndPhoneCode, CountryCodeListAdapter.CountryCodeViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Set only in the constructor, so the name language stays the same for the adapter's whole
     * life.
     */
    private boolean isChinese;

    public CountryCodeListAdapter(boolean isChinese) {
        super(new DiffUtil.ItemCallback<CountryCodeAndPhoneCode>() {
            @Override
            public boolean areItemsTheSame(CountryCodeAndPhoneCode oldItem,
                                           CountryCodeAndPhoneCode newItem) {
                // The phone code alone is the identity, so two entries sharing a code count as the
                // same item to DiffUtil.
                return oldItem.getPhoneCode()
                              .equals(newItem.getPhoneCode());
            }

            @Override
            public boolean areContentsTheSame(CountryCodeAndPhoneCode oldItem,
                                              CountryCodeAndPhoneCode newItem) {
                // Contents compare the phone code and both names, so a changed name under the same
                // phone code is rebound by a list update.
                return Objects.equals(oldItem.getPhoneCode(), newItem.getPhoneCode())
                        && Objects.equals(oldItem.getChineseName(), newItem.getChineseName())
                        && Objects.equals(oldItem.getEnglishName(), newItem.getEnglishName());
            }
        });
        this.isChinese = isChinese;
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCountryCodeBinding binding = ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                        parent,
                                                                        false);
        return new CountryCodeViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, int position) {
        CountryCodeAndPhoneCode info = getItem(position);
        // For example, a phone code of 86 is shown as +86.
        holder.binding.tvPhoneCode.setText("+" + info.getPhoneCode());
        if (isChinese) {
            holder.binding.tvCountryName.setText(info.getChineseName());
        } else {
            holder.binding.tvCountryName.setText(info.getEnglishName());
        }
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row reports the entry it now shows rather than an earlier one.
        holder.setOnClickListener(v -> dispatchItemClick(this, info, v));
    }

    public static void dispatchItemClick(CountryCodeListAdapter adapter, CountryCodeAndPhoneCode bean, View view) {
        adapter.onItemClick(bean, view);
    }

    private void onItemClick(CountryCodeAndPhoneCode bean, View view) {
        // Taps that arrive before a listener is set are ignored.
        if (onItemClickListener == null) return;
        onItemClickListener.onClick(bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        ItemCountryCodeBinding binding;

        public CountryCodeViewHolder(ItemCountryCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener goes on the row's root view, so a tap anywhere on the row counts.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            binding.getRoot()
                   .setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        void onClick(CountryCodeAndPhoneCode bean);
    }
}
