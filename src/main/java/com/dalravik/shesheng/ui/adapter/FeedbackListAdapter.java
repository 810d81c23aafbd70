/*
 * Renders submitted feedback entries: the device name looked up from the product id, the submit
 * time, the contact, a feedback type label, the text and up to three image thumbnails loaded with
 * Glide. Its diff callback never matches two items, so every submitted list replaces all rows and
 * each row is bound afresh. A tap on a row passes its entry to the registered listener.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.DateUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.response.FeedbackData;
import com.dalravik.shesheng.databinding.ItemFeedbackBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeedbackListAdapter extends ListAdapter<FeedbackData, FeedbackListAdapter.ItemViewHolder> {
    private OnItemClickListener onItemClickListener;

    public FeedbackListAdapter() {
        super(new DiffUtil.ItemCallback<FeedbackData>() {
            @Override
            public boolean areItemsTheSame(@NonNull FeedbackData oldItem, @NonNull FeedbackData newItem) {
                // Returning false here means DiffUtil sees no row as kept, so a new list removes
                // and reinserts everything rather than updating rows in place.
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull FeedbackData oldItem, @NonNull FeedbackData newItem) {
                return false;
            }
        });
    }

    public void handleItemClick(FeedbackData item, View view) {
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onClick(item);
    }

    @NonNull
    @Override
    public FeedbackListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeedbackBinding binding = ItemFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        FeedbackData item = getItem(position);
        // The lambda holds this bind's entry, and rebinding a reused holder replaces it.
        holder.setOnClickListener(view -> handleItemClick(item, view));
        ItemFeedbackBinding binding = holder.binding;
        // pid must be a decimal integer string, or parseInt throws. An id with no matching Product
        // clears tvDeviceType.
        Product product = Product.getProductById(Integer.parseInt(item.getPid()));
        if (product != null) {
            binding.tvDeviceType.setText(product.getProductName());
        } else {
            binding.tvDeviceType.setText("");
        }
        // addDate is parsed as whole seconds and multiplied by 1000 to get milliseconds, so "60"
        // becomes 60000. A non-numeric value makes parseLong throw.
        binding.tvTime.setText(DateUtils.formatTimestamp(Long.parseLong(item.getAddDate()) * 1000));
        binding.tvContact.setText(item.getContact());
        // 0, 1 and 2 map to suggest, inquire and complain. Any other value clears the label.
        // A non-numeric string makes parseInt throw.
        int type = Integer.parseInt(item.getType());
        if (type == 0) {
            binding.tvFeedbackType.setText(R.string.suggest);
        } else if (type == 1) {
            binding.tvFeedbackType.setText(R.string.inquire);
        } else if (type == 2) {
            binding.tvFeedbackType.setText(R.string.complain);
        } else {
            binding.tvFeedbackType.setText("");
        }
        binding.tvFeedback.setText(item.getContent());
        List<String> imageList = item.getImageList();
        // A null or empty list hides all three image views.
        if (imageList == null || imageList.isEmpty()) {
            binding.ivFeedbackImage1.setVisibility(View.GONE);
            binding.ivFeedbackImage2.setVisibility(View.GONE);
            binding.ivFeedbackImage3.setVisibility(View.GONE);
        } else {
            // All three views are made visible first, then the checks below hide the ones with no
            // image. With two URLs, views one and two load them and view three is cleared and
            // hidden.
            binding.ivFeedbackImage1.setVisibility(View.VISIBLE);
            binding.ivFeedbackImage2.setVisibility(View.VISIBLE);
            binding.ivFeedbackImage3.setVisibility(View.VISIBLE);
            if (imageList.size() > 0) {
                Glide.with(binding.ivFeedbackImage1)
                        .load(imageList.get(0))
                        .into(binding.ivFeedbackImage1);
            }
            if (imageList.size() > 1) {
                Glide.with(binding.ivFeedbackImage2)
                        .load(imageList.get(1))
                        .into(binding.ivFeedbackImage2);
            } else {
                // Clearing cancels any load still pending from an earlier bind of this recycled
                // holder, so a late result cannot put the previous entry's image into a hidden
                // slot.
                Glide.with(binding.ivFeedbackImage2).clear(binding.ivFeedbackImage2);
                binding.ivFeedbackImage2.setVisibility(View.GONE);
            }
            if (imageList.size() > 2) {
                Glide.with(binding.ivFeedbackImage3)
                        .load(imageList.get(2))
                        .into(binding.ivFeedbackImage3);
            } else {
                Glide.with(binding.ivFeedbackImage3).clear(binding.ivFeedbackImage3);
                binding.ivFeedbackImage3.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {

        void onClick(FeedbackData item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemFeedbackBinding binding;

        public ItemViewHolder(ItemFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Registers on the root view, so the whole row is tappable.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            binding.getRoot().setOnClickListener(onClickListener);
        }
    }
}
