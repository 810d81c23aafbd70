package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selviro.ai.data.DeviceListItem;

/**
 * Data-binding base for the AI device row, ai_item_device (MultiTypeListAdapter, device list
 * dialog). The generated subclass, binding.AiItemDeviceBinding, renders mItem into the two texts.
 * The row itself is the action button.
 */
public abstract class DeviceItemBinding extends ViewDataBinding {
    /** Flags the adapter reads before inflating; no option is set. */
    public static int sFlags;

    public final ConstraintLayout container;
    public final TextView firstText;
    public final TextView secondText;
    public final View actionButton;

    protected DeviceListItem mItem;

    protected DeviceItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout
    container,
            TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionButton = container;
    }

    /** Stores the item and schedules a rebind; the views change on the next executeBindings. */
    public abstract void setItem(DeviceListItem item);

    public DeviceListItem getItem() {
        return mItem;
    }
}
