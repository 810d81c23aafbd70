package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.R;

/**
 * A row holding one text: either a layout with a text child (built by the adapter) or a layout
 * whose root is the text itself (inflate).
 */
public final class SingleTextBinding implements ViewBinding {
    public final View root;
    public final int kind;
    public final View text;

    public SingleTextBinding(View root, int kind, View text) {
        this.root = root;
        this.kind = kind;
        this.text = text;
    }

    /** Inflates item_single_text, whose root is the TextView, into parent without attaching it. */
    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_single_text, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleTextBinding(root, 0, root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
