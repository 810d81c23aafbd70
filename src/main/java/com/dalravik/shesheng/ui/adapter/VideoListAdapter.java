/*
 * Shows video thumbnails loaded with Glide, with rounded corners and a cross-fade, and passes the
 * tapped VideoData to a registered listener. Both diff callbacks return false, so every submitted
 * list is treated as entirely new: all old rows are removed, and all new ones are inserted and
 * bound.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.DensityUtils;

import com.dalravik.shesheng.data.response.VideoData;
import com.dalravik.shesheng.databinding.ItemVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class VideoListAdapter extends ListAdapter<VideoData, VideoListAdapter.ItemViewHolder> {
    private OnItemClickListener onItemClickListener;

    public VideoListAdapter() {
        super(new DiffUtil.ItemCallback<VideoData>() {
            @Override
            public boolean areItemsTheSame(@NonNull VideoData oldItem, @NonNull VideoData newItem) {
                // No two items ever match, so list updates animate as remove and insert rather
                // than as change or move.
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull VideoData oldItem, @NonNull VideoData newItem) {
                return false;
            }
        });
    }

    public void handleItemClick(VideoData item, View view) {
        // Taps are ignored until a listener is set.
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onClick(item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoBinding binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        VideoData item = getItem(position);
        holder.setOnClickListener(view -> handleItemClick(item, view));
        ItemVideoBinding binding = holder.binding;

        // Each bind starts a new Glide request into the same ImageView, which replaces any request
        // still running for the row's earlier item. The corner radius is DensityUtils.dpToPx
        // applied to 12 with this view's context, computed again on every bind.
        Glide.with(binding.ivVideoImage)
                .load(item.getImage())
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(DensityUtils.dpToPx(binding.ivVideoImage.getContext(), 12))))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivVideoImage);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {

        void onClick(VideoData item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemVideoBinding binding;

        public ItemViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            binding.getRoot().setOnClickListener(onClickListener);
        }
    }
}
