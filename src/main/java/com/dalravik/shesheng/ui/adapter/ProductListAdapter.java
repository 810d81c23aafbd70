/*
 * Shows a list of Product entries with a name and a drawable image, and passes the tapped entry to
 * a registered listener. Rows are keyed by product id and the content check always passes, so a
 * new list binds only rows whose id was not present before.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.databinding.ItemDeviceSmallBinding;

public class ProductListAdapter extends ListAdapter<Product, ProductListAdapter.ItemViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ProductListAdapter() {
        super(new DiffUtil.ItemCallback<Product>() {
            @Override
            public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                // A kept row is recognised by getProductId() alone.
                return oldItem.getProductId() == newItem.getProductId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                return true;
            }
        });
    }

    public void handleItemClick(Product item, View view) {
        // Taps are ignored until a listener is set.
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onClick(item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDeviceSmallBinding binding = ItemDeviceSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Product item = getItem(position);
        holder.binding.tvDeviceName.setText(item.getProductName());
        // getProductImage() is used as a drawable resource id.
        holder.binding.ivDevice.setImageResource(item.getProductImage());
        // The listener is reattached on each bind so it carries this row's product.
        holder.setOnClickListener(view -> handleItemClick(item, view));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(Product item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceSmallBinding binding;

        public ItemViewHolder(ItemDeviceSmallBinding binding) {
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
