/*
 * Shows equalizer presets as a list of buttons and reports taps and long presses to one registered
 * listener. The highlighted button comes from selectEqIndex, which is matched against each
 * preset's own index rather than the adapter position. A caller moves the highlight through
 * setSelectEqIndex, which rebinds every row. List contents arrive through the ListAdapter diff,
 * which keys rows on the preset object.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.EqPresetItem;
import com.dalravik.shesheng.databinding.ItemEqPresetBinding;

public class EqPresetListAdapter extends ListAdapter<EqPresetItem, EqPresetListAdapter.ItemViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * The default -1 highlights no button unless a preset reports index -1. It is compared with
     * EqPreset.getIndex(), not with the row position.
     */
    private int selectEqIndex = -1;

    public EqPresetListAdapter() {
        super(new DiffUtil.ItemCallback<EqPresetItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull EqPresetItem oldItem, @NonNull EqPresetItem newItem) {
                // Items are matched by preset reference. An old item with a null preset never
                // matches, so DiffUtil treats it as removed and reinserted.
                if (oldItem.getEqPreset() == null) {
                    return false;
                }
                return oldItem.getEqPreset() == newItem.getEqPreset();
            }

            @Override
            public boolean areContentsTheSame(@NonNull EqPresetItem oldItem, @NonNull EqPresetItem newItem) {
                // Only the checked flag counts as content, so a changed name or custom flag on the
                // same preset does not by itself trigger a rebind.
                return oldItem.isChecked() == newItem.isChecked();
            }
        });
    }


    public void setSelectEqIndex(int selectEqIndex) {
        this.selectEqIndex = selectEqIndex;
        // Every row must rebind because the old and the new highlighted preset can sit anywhere in
        // the list.
        notifyDataSetChanged();
    }

    void handleItemClick(EqPresetItem item, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(item, position);
        }
    }

    @NonNull
    @Override
    public EqPresetListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEqPresetBinding binding = ItemEqPresetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        EqPresetItem eqPresetItem = getItem(position);
        holder.binding.btnEqName.setText(eqPresetItem.getEqPreset().getNameResId());
        holder.binding.btnEqName.setSelected(selectEqIndex == eqPresetItem.getEqPreset().getIndex());
        // The position is read when the tap happens, so it reflects any moves since this bind.
        holder.binding.btnEqName.setOnClickListener(view -> handleItemClick(eqPresetItem, holder.getAdapterPosition(), view));
        // Only custom presets that are not the add button get a long-press listener. Every other
        // branch clears it, so a recycled holder does not keep one from an earlier row.
        if (eqPresetItem.isCustom()) {
            if (eqPresetItem.isAddBtn()) {
                holder.binding.btnEqName.setOnLongClickListener(null);
            } else {
                holder.binding.btnEqName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onLongClick(eqPresetItem, holder.getAdapterPosition());
                        }
                        // Returning false leaves the long press unconsumed, so the view's normal
                        // touch handling continues after the callback.
                        return false;
                    }
                });
            }
        } else {
            holder.binding.btnEqName.setOnLongClickListener(null);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(EqPresetItem item, int position);

        void onLongClick(EqPresetItem item, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemEqPresetBinding binding;

        public ItemViewHolder(ItemEqPresetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            binding.getRoot().setOnClickListener(onClickListener);
        }
    }
}
