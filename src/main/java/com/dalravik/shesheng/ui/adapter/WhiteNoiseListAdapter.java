/*
 * Shows MusicData entries in a RecyclerView, one row per item with its name and a background image
 * loaded by Glide. Rows are bound from ListAdapter's current list. Taps go to the single
 * OnItemClickListener installed through setOnItemClickListener, and with none set, taps do
 * nothing.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.databinding.ItemWhiteNoiseBinding;
import com.bumptech.glide.Glide;

public class WhiteNoiseListAdapter extends ListAdapter<MusicData, WhiteNoiseListAdapter.ItemViewHolder> {

    private OnItemClickListener onItemClickListener;

    public WhiteNoiseListAdapter() {
        // Both diff checks always return false, so DiffUtil treats every submitted list as
        // entirely new. On each submitList, all old rows are removed and all new ones are inserted
        // and rebound.
        super(new DiffUtil.ItemCallback<MusicData>() {
            @Override
            public boolean areItemsTheSame(@NonNull MusicData oldItem, @NonNull MusicData newItem) {
                return false;
            }
            @Override
            public boolean areContentsTheSame(@NonNull MusicData oldItem, @NonNull MusicData newItem) {
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MusicData item = getItem(position);
        ItemWhiteNoiseBinding binding = holder.binding;

        binding.tvWhiteNoiseName.setText(item.getName());
        // Glide is tied to the image view, so a recycled row's new load replaces the earlier
        // request into that same view.
        Glide.with(binding.ivBg).load(item.getImage()).into(binding.ivBg);

        // A fresh listener is set on each bind, so a recycled row reports the item it currently
        // shows. The listener field is read at tap time, so a listener set after binding still
        // gets taps.
        holder.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onClick(item);
        });
    }

    /** A tap on an item's row: the item goes to the click listener, if one is set. */
    public static void dispatchClick(WhiteNoiseListAdapter adapter, MusicData item, View view) {
        // The view argument is never read, and with no listener set the call does nothing.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onClick(item);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWhiteNoiseBinding binding = ItemWhiteNoiseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ItemViewHolder vh = new ItemViewHolder(binding);
        return vh;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemWhiteNoiseBinding binding;

        public ItemViewHolder(ItemWhiteNoiseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            binding.getRoot().setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        void onClick(MusicData data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
