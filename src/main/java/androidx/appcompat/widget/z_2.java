package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A global-layout listener told apart by kind.
 * <ul>
 * <li>2: WebActivity's keyboard fix (owner: its LayoutHelper with contentView, layoutParams and
 * lastHeight): when the visible height of the window changes (the soft keyboard opens or
 * closes), the content view is resized to the visible part, so the web page's input stays above
 * the keyboard.</li>
 * <li>4: StandardMenuPopup's listener: it only acts on a non-modal popup, and that popup is
 * always shown modal, so there is nothing to do.</li>
 * </ul>
 */
public final class z_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public z_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 2) {
            return;
        }
        app.layout.LayoutHelper helper = (app.layout.LayoutHelper) owner;
        View content = helper.contentView;
        FrameLayout.LayoutParams params = helper.layoutParams;
        if (content == null || params == null) {
            return;
        }
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight != helper.lastHeight) {
            params.height = usableHeight;
            content.requestLayout();
            helper.lastHeight = usableHeight;
        }
    }
}
