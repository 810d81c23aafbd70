/*
 * Builds data-binding objects for one layout, ai_item_device, and hands every other layout to the
 * base-adapters mapper listed in collectDependencies. getDataBinder and getLayoutId both depend on
 * the same tag string, "layout/ai_item_device_0".
 */
package com.selviro.ai;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.AiItemDeviceBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means "not handled here" and a positive
     * value selects a switch case.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.ai_item_device, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // For example, R.layout.ai_item_device gives 1 and reaches case 1, while any other ID
        // gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = root.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/ai_item_device_0".equals(tag)) {
                        // The 3 views come back in a fixed order: index 0 is the container, 1 the
                        // first text and 2 the second text. Reordering them breaks the casts
                        // below.
                        Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, null);
                        AiItemDeviceBinding binding = new AiItemDeviceBinding(root, (ConstraintLayout) bindings[0],
                                (TextView) bindings[1], (TextView) bindings[2]);
                        // Setting every dirty bit and then calling invalidateAll makes the first
                        // binding pass rebind all fields.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.firstText.setTag(null);
                        binding.secondText.setTag(null);
                        binding.setRootTag(root);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ai_item_device is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        // This returns null when there are no roots, when the layout is unknown, or when the first
        // root has a tag. It throws only when a known layout's first root has no tag.
        if (roots.length == 0 || layoutIds.get(layoutId) <= 0 || roots[0].getTag() != null) return null;
        throw new RuntimeException("view must have a tag");
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        return "layout/ai_item_device_0".equals(tag) ? R.layout.ai_item_device : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
