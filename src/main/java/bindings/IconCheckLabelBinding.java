package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a row with an icon, a check mark and a label (MultiTypeListAdapter, selectable language
 * rows).
 */
public final class IconCheckLabelBinding implements ViewBinding {
    public final View root;
    public final View icon;
    public final View check;
    public final View label;
    public final int kind;

    public IconCheckLabelBinding(View root, View icon, View check, View label, int kind) {
        this.root = root;
        this.icon = icon;
        this.check = check;
        this.label = label;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
