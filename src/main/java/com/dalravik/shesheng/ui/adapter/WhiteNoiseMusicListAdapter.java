/*
 * Shows white-noise list items in a RecyclerView, reading each item's MusicData for the row's name
 * and its Glide-loaded background image. Taps pass the whole WhiteNoiseListItem, not only its
 * MusicData, to the OnItemClickListener set through setOnItemClickListener; with none set, taps
 * are dropped.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.WhiteNoiseListItem;
import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.databinding.ItemWhiteNoiseListBinding;
import com.bumptech.glide.Glide;

public class WhiteNoiseMusicListAdapter extends ListAdapter<WhiteNoiseListItem, WhiteNoiseMusicListAdapter.ItemViewHolder> {

    private OnItemClickListener onItemClickListener;

    public WhiteNoiseMusicListAdapter() {
        // Both diff checks always return false, so DiffUtil treats every submitted list as
        // entirely new, and each submitList removes all old rows and inserts and rebinds all new
        // ones.
        super(new DiffUtil.ItemCallback<WhiteNoiseListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull WhiteNoiseListItem oldItem, @NonNull WhiteNoiseListItem newItem) {
                return false;
            }
            @Override
            public boolean areContentsTheSame(@NonNull WhiteNoiseListItem oldItem, @NonNull WhiteNoiseListItem newItem) {
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        WhiteNoiseListItem item = getItem(position);
        // getMusicData must not return null, since its name and image are read straight away.
        MusicData data = item.getMusicData();

        ItemWhiteNoiseListBinding binding = holder.binding;

        binding.tvWhiteNoiseName.setText(data.getName());
        Glide.with(binding.ivBg).load(data.getImage()).into(binding.ivBg);

        // A fresh listener is installed on each bind, so a recycled row always reports the item it
        // now shows. The field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onClick(item);
        });
    }

    /** A tap on an item's row: the item goes to the click listener, if one is set. */
    public static void dispatchClick(WhiteNoiseMusicListAdapter adapter, WhiteNoiseListItem item, View view) {
        // The view argument is not read, and nothing happens while no listener is set.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onClick(item);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWhiteNoiseListBinding binding = ItemWhiteNoiseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ItemViewHolder vh = new ItemViewHolder(binding);
        return vh;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated view binding for the row layout; onBindViewHolder reaches the name text and
         * background image through it.
         */
        ItemWhiteNoiseListBinding binding;

        public ItemViewHolder(ItemWhiteNoiseListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            binding.getRoot().setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        void onClick(WhiteNoiseListItem data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
