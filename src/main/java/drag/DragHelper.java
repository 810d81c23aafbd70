package drag;

import androidx.customview.widget.ViewDragHelper;

/** A side sheet's drag helper; continueSettling() moves the settling view one step. */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** True while the view is still settling and another step is needed. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    /** The swipe-dismiss settle loop's name for continueSettling(). */
    public boolean settle() {
        return continueSettling();
    }
}
