/*
 * Lists products received as ProductInfo, showing each name and first image, and hands the tapped
 * product to a registered listener. Rows are keyed by pid, and the content check always returns
 * true. A product whose pid stays in a new list therefore keeps its existing binding even if its
 * name or images changed; only rows new to the list are bound by the update.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.response.ProductInfo;
import com.dalravik.shesheng.databinding.ItemProductBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductInfoListAdapter extends ListAdapter<ProductInfo, ProductInfoListAdapter.ItemViewHolder> {
    private OnItemClickListener onItemClickListener;

    public ProductInfoListAdapter() {
        super(new DiffUtil.ItemCallback<ProductInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull ProductInfo oldItem, @NonNull ProductInfo newItem) {
                // Uses equals on pid, so an old item's pid must not be null.
                return oldItem.getPid().equals(newItem.getPid());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ProductInfo oldItem, @NonNull ProductInfo newItem) {
                // Content never differs for the diff. Updates to a kept product appear only when
                // its row is bound for another reason, such as being recycled and scrolled back
                // into view.
                return true;
            }
        });
    }

    public void handleItemClick(ProductInfo item, View view) {
        // With no listener set, a tap does nothing.
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onClick(item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductBinding binding = ItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ProductInfo item = getItem(position);
        holder.setOnClickListener(view -> handleItemClick(item, view));
        ItemProductBinding binding = holder.binding;
        List<String> image = item.getImage();
        // Only the first image is used. A null or empty list clears the image view, so a reused
        // holder does not keep the previous product's picture.
        if (image != null && !image.isEmpty()) {
            String img = image.get(0);

            Glide.with(binding.ivDevice)
                    .load(img)
                    .into(binding.ivDevice);
        } else {
            Glide.with(binding.ivDevice).clear(binding.ivDevice);
        }

        binding.tvDeviceName.setText(item.getName());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {

        void onClick(ProductInfo item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemProductBinding binding;

        public ItemViewHolder(ItemProductBinding binding) {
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
