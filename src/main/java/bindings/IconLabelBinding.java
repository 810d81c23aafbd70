package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a row with an icon and a label (MultiTypeListAdapter, language rows without a check
 * mark).
 */
public final class IconLabelBinding implements ViewBinding {
    public final View root;
    public final View icon;
    public final View label;
    public final int kind;
    public final boolean flag;

    public IconLabelBinding(View root, View icon, View label, int kind, boolean flag) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
