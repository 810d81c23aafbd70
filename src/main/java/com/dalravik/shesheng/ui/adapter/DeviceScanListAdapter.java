/*
 * Shows devices found by a scan, one row per DeviceListItem, with the item handed to the row's
 * data binding. ListAdapter diffs updates by MAC address, then by connected state and name. A row
 * tap goes from the holder's root view through dispatchItemClick and handleItemClick to the
 * listener set by setOnItemClickListener.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.databinding.ItemDeviceScannedBinding;

public class DeviceScanListAdapter
    extends ListAdapter<DeviceListItem, DeviceScanListAdapter.DeviceItemViewHolder> {
    private OnItemClickListener onItemClickListener;

    public DeviceScanListAdapter() {
        super(new DiffUtil.ItemCallback<DeviceListItem>() {
            @Override
            public boolean areItemsTheSame(DeviceListItem oldItem,
                                           DeviceListItem newItem) {
                // An old item without a MAC never matches, so DiffUtil removes and re-inserts that
                // row instead of updating it in place.
                if (oldItem.getMac() == null) return false;
                return oldItem.getMac()
                              .equals(newItem.getMac());
            }

            @Override
            public boolean areContentsTheSame(DeviceListItem oldItem,
                                              DeviceListItem newItem) {
                // Only connected state and name decide whether a matched row is rebound; other
                // field changes appear only at some later rebind.
                return oldItem.isConnected() == newItem.isConnected() &&
                    oldItem.getDeviceName()
                           .equals(newItem.getDeviceName());
            }
        });
    }

    @Override
    public DeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceScannedBinding binding = ItemDeviceScannedBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false);
        return new DeviceItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeviceItemViewHolder holder,
                                 int position) {
        DeviceListItem item = getItem(position);
        // The layout's data binding receives the whole item, so the row's fields are filled by the
        // layout rather than here.
        holder.binding.setDeviceInfo(getItem(position));
        // A fresh lambda capturing this position's item is set on each bind, so a recycled row
        // reports the device it now shows.
        holder.setOnClickListener(v -> dispatchItemClick(this, item, v));
    }

    //-----------------------------------------------------------------

    public static void dispatchItemClick(DeviceScanListAdapter adapter, DeviceListItem bean, View view) {
        adapter.handleItemClick(bean, view);
    }

    private void handleItemClick(DeviceListItem bean, View view) {
        // Taps that arrive before a listener is set are dropped.
        if (onItemClickListener == null) return;
        onItemClickListener.onClick(bean);
    }

    //-----------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //-----------------------------------------------------------------

    public interface OnItemClickListener {
        void onClick(DeviceListItem bean);
    }

    public static class DeviceItemViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceScannedBinding binding;

        public DeviceItemViewHolder(ItemDeviceScannedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            binding.getRoot()
                   .setOnClickListener(listener);
        }
    }

}
