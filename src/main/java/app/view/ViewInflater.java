package app.view;

import android.view.View;
import android.view.ViewGroup;

import helper.ViewModelProviderHelper;

/**
 * Inflates a list row from the parent's context (the adapters' name for the shared helper).
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return ViewModelProviderHelper.inflate(parent, layoutId, root, attachToRoot);
    }
}
