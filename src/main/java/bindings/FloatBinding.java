package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of two small floating layouts: the input dialog (close, input, title, confirm) and the
 * call-translation float window (its list as content, which the window's tasks read as
 * recyclerView). A view the layout does not have is null.
 */
public final class FloatBinding implements ViewBinding {
    public final View root;
    public final int kind;
    public final View close;
    public final View input;
    public final View title;
    public final View confirm;
    public final View content;
    public final View recyclerView;

    /** The input dialog. */
    public FloatBinding(View root, View close, View input, View title, View confirm) {
        this.root = root;
        this.kind = 0;
        this.close = close;
        this.input = input;
        this.title = title;
        this.confirm = confirm;
        this.content = null;
        this.recyclerView = null;
    }

    /** A layout with one content view, e.g. the float window's list. */
    public FloatBinding(View root, int kind, View content) {
        this.root = root;
        this.kind = kind;
        this.close = null;
        this.input = null;
        this.title = null;
        this.confirm = null;
        this.content = content;
        this.recyclerView = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
