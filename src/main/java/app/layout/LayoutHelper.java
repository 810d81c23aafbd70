package app.layout;

import android.view.View;
import android.widget.FrameLayout;

/**
 * What the keyboard-resize listener of a screen works with: the screen's content view, its layout
 * params (whose height it sets) and the visible height it last applied.
 */
public class LayoutHelper {
    public View contentView;
    public FrameLayout.LayoutParams layoutParams;
    public int lastHeight;
}
