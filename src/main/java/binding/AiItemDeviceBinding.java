/*
 * Binds one device list row. setItem stores the item, ORs in dirty bit 1 and asks for a rebind,
 * while invalidateAll sets the flags to 2. executeBindings later takes and clears the flags under
 * the lock and writes the item's name and MAC into the two texts. dirtyFlags starts at -1, so the
 * first pass binds even before any item is set.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selviro.ai.data.DeviceListItem;

import databinding.DeviceItemBinding;

/**
 * Generated binding of ai_item_device, built by com.selviro.ai.DataBinderMapperImpl: slot 0 is the
 * row (container), 1 the device name, 2 the MAC address. Dirty bits: 1 a new item, 2 invalidateAll.
 */
public class AiItemDeviceBinding extends DeviceItemBinding {
    public long dirtyFlags = -1L;

    public AiItemDeviceBinding(View root, ConstraintLayout container, TextView firstText, TextView secondText) {
        super(null, root, 0, container, firstText, secondText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces pending bits with 2 instead of OR-ing; executeBindings treats bits 1 and 2
        // alike, so no pending work is lost.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the item, is accepted; any other id returns false to report it was
        // not set.
        if (variableId != 1) {
            return false;
        }
        setItem((DeviceListItem) variable);
        return true;
    }

    @Override
    public void setItem(DeviceListItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared in one locked step, so a setItem arriving during binding sets bit 1
            // again and causes another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: after setItem the flags are 1, and 1 & 3 = 1, so the texts are written; a later
        // pass with flags 0 returns here.
        if ((flags & 3L) == 0) {
            return;
        }
        DeviceListItem item = mItem;
        // A null item renders both texts empty.
        firstText.setText(item == null ? null : item.getDeviceName());
        secondText.setText(item == null ? null : item.getMac());
    }
}
