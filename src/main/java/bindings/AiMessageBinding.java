package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of an image-understanding chat row (ImageUnderstandingAdapter): the action icon, the wave
 * animation, the image and the text, in the order the adapter passes them.
 */
public final class AiMessageBinding implements ViewBinding {
    public final View root;
    public final View actionIcon;
    public final View waveAnimation;
    public final View contentImage;
    public final View contentText;
    public final int kind;

    public AiMessageBinding(View root, View actionIcon, View waveAnimation, View contentImage, View contentText,
            int kind) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.waveAnimation = waveAnimation;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
