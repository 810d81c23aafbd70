package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a chat bubble that shows either a text or an image (MultiTypeListAdapter, file rows):
 * the root, the image and the text, as the adapter looks them up.
 */
public final class MessageContentBinding implements ViewBinding {
    public final View root;
    public final View image;
    public final View text;
    public final int kind;
    public final boolean flag;

    public MessageContentBinding(View root, View image, View text, int kind, boolean flag) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
