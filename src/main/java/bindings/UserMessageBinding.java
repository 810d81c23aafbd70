package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the user's bubble in the image-understanding chat (ImageUnderstandingAdapter): the
 * root, the picked image and the text.
 */
public final class UserMessageBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View imageView;
    public final View textView;

    public UserMessageBinding(int kind, View root, View imageView, View textView) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
