/*
 * Lists saved devices followed by one extra row for adding a device, so the adapter shows one more
 * row than the current list holds. Each device row shows its info and connected indicator. Each
 * bind gives the row listener objects built from this adapter, the item and an action code, plus a
 * long-press lambda into dispatchLongClick. The private handlers forward events to the listeners
 * set through the setters, and setHasDevice only changes the add row's label and rebinds that row.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.databinding.ItemAddDeviceBinding;
import com.dalravik.shesheng.databinding.ItemDeviceBinding;

public class DeviceListAdapter extends ListAdapter<DeviceListItem, RecyclerView.ViewHolder> {
    /**
     * View type codes: 0 marks device rows, 1 the trailing add row.
     */
    private static final int TYPE_DEVICE = 0;
    private static final int TYPE_ADD    = 1;
    /**
     * Chooses the add row's label; it starts false and changes only through setHasDevice.
     */
    private boolean                 hasDevice;
    private OnItemClickListener     onItemClickListener;
    private OnAddClickListener      onAddClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public DeviceListAdapter() {
        super(new DiffUtil.ItemCallback<DeviceListItem>() {
            // Devices are matched by MAC; an old item with no MAC never matches, so DiffUtil
            // treats it as removed and its replacement as inserted.
            public boolean areItemsTheSame(DeviceListItem oldItem,
                                           DeviceListItem newItem) {
                if (oldItem.getMac() == null) return false;
                return oldItem.getMac()
                              .equals(newItem.getMac());
            }

            public boolean areContentsTheSame(DeviceListItem oldItem,
                                              DeviceListItem newItem) {
                // Only the connected flag and the device name are compared, so other changes under
                // the same MAC do not rebind the row.
                return oldItem.isConnected() == newItem.isConnected() &&
                    oldItem.getDeviceName()
                           .equals(newItem.getDeviceName());
            }
        });
        hasDevice = false;
    }

    /**
     * 获取列表设备数量
     */
    public int getDeviceCount() {
        // An empty list gives 0, which leaves the add row as the only item.
        return getCurrentList() == null ? 0 : getCurrentList().size();
    }

    @Override
    public int getItemCount() {
        // For example, three devices give four items: positions 0 to 2 are devices and position 3
        // is the add row.
        return getDeviceCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last device is the add row; it has no list entry behind
        // it.
        return position == getCurrentList().size() ? TYPE_ADD : TYPE_DEVICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            ItemAddDeviceBinding binding = ItemAddDeviceBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
            return new AddViewHolder(binding);
        } else {
            ItemDeviceBinding binding = ItemDeviceBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
            return new DeviceItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // The add row is checked first because getItem(position) would be out of range at that
        // position.
        if (getItemViewType(position) == TYPE_ADD) {
            ((AddViewHolder) holder).bind();
            return;
        }
        DeviceItemViewHolder vh = (DeviceItemViewHolder) holder;
        DeviceListItem item = getItem(position);
        vh.binding.setDeviceInfo(getItem(position));
        // INVISIBLE rather than GONE keeps the state area's space, so rows keep the same layout
        // whether or not the device is connected.
        vh.binding.llState.setVisibility(item.isConnected() ? View.VISIBLE : View.INVISIBLE);
        // New listeners are built around this position's item on each bind, so a recycled row acts
        // on the device it now shows; llDevice gets action 0 and llMap action 1.
        vh.binding.llDevice.setOnClickListener(new DeviceListClickListener(this,
                                                                            item,
                                                                            0));
        vh.binding.llMap.setOnClickListener(new DeviceListClickListener(this,
                                                                        item,
                                                                        1));
        vh.setOnLongClickListener(v -> dispatchLongClick(this, item, v));
        // The find and delete buttons get listeners that also carry the holder, with action 0 on
        // ivFind and 1 on ivDelete.
        vh.binding.ivFind.setOnClickListener(new DeviceItemClickListener(this, vh, item, 0));
        vh.binding.ivDelete.setOnClickListener(new DeviceItemClickListener(this, vh, item, 1));
    }

    //-----------------------------------------------------------------

    public static boolean dispatchLongClick(DeviceListAdapter adapter, DeviceListItem bean, View view) {
        // The handler's result goes back as the long-click result, which tells the view whether
        // the press was consumed.
        return adapter.handleLongClick(bean, view);
    }

    public static void dispatchFindClick(DeviceListAdapter adapter, DeviceListItem bean, View view) {
        adapter.handleFindClick(bean, view);
    }

    public static void dispatchHolderFindClick(DeviceListAdapter adapter, DeviceItemViewHolder holder,
                                               DeviceListItem bean, View view) {
        adapter.handleHolderFindClick(holder, bean, view);
    }

    public static void dispatchHolderDeleteClick(DeviceListAdapter adapter, DeviceItemViewHolder holder,
                                                 DeviceListItem bean, View view) {
        adapter.handleHolderDeleteClick(holder, bean, view);
    }

    public static void dispatchItemClick(DeviceListAdapter adapter, DeviceListItem bean, View view) {
        adapter.handleItemClick(bean, view);
    }

    private void handleItemClick(DeviceListItem bean, View view) {
        // With no listener set, the click is dropped silently.
        if (onItemClickListener == null) return;
        onItemClickListener.onClick(bean);
    }

    private void handleFindClick(DeviceListItem bean, View view) {
        if (onItemClickListener == null) return;
        onItemClickListener.onFindClick(bean);
    }

    private boolean handleLongClick(DeviceListItem bean, View view) {
        // Without a listener the long press is left unconsumed; with one, it is reported and
        // marked handled.
        if (onItemLongClickListener == null) return false;
        onItemLongClickListener.onLongClick(bean);
        return true;
    }

    private void handleHolderFindClick(DeviceItemViewHolder holder, DeviceListItem bean,
                                       View view) {
        // The listener check comes first, so with no listener the row's srlItem is not touched
        // either.
        if (onItemClickListener == null) return;
        holder.binding.srlItem.b(false);
        onItemClickListener.onFindClick(bean);
    }

    private void handleHolderDeleteClick(DeviceItemViewHolder holder, DeviceListItem bean,
                                         View view) {
        // As with find, the listener check comes before the srlItem call and the delete notice.
        if (onItemClickListener == null) return;
        holder.binding.srlItem.b(false);
        onItemClickListener.onDeleteClick(bean);
    }

    //-----------------------------------------------------------------

    public void setHasDevice(boolean hasDevice) {
        this.hasDevice = hasDevice;
        // The add row is always the last item, so getItemCount() - 1 is its position; with two
        // devices, position 2 is rebound to show the new label.
        notifyItemChanged(getItemCount() - 1);
    }

    //-----------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    //-----------------------------------------------------------------

    public interface OnItemClickListener {
        void onDeleteClick(DeviceListItem bean);

        void onFindClick(DeviceListItem bean);

        void onClick(DeviceListItem bean);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public static class DeviceItemViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceBinding binding;

        public DeviceItemViewHolder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            binding.getRoot()
                   .setOnClickListener(listener);
        }

        public void setOnLongClickListener(View.OnLongClickListener listener) {
            binding.getRoot()
                   .setOnLongClickListener(listener);
        }
    }

    /**
     * An inner class rather than a static one, so bind can read hasDevice and onAddClickListener
     * from the adapter.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        ItemAddDeviceBinding binding;

        public AddViewHolder(ItemAddDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // The click lambda reads onAddClickListener only when tapped, so a listener set after
            // binding still receives the tap.
            binding.tvAddLabel.setText(hasDevice ? R.string.add_device : R.string.add_device_with_no);
            binding.getRoot()
                   .setOnClickListener(v -> {
                       if (onAddClickListener == null) return;
                       onAddClickListener.onAddClick();
                   });
        }
    }

    public interface OnItemLongClickListener {
        void onLongClick(DeviceListItem bean);
    }

}
