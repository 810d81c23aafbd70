package app.picture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A wrap-content popup around the given view that takes focus and closes on an outside touch.
 */
public final class PopupWindowUtils {

    private PopupWindowUtils() {
    }

    public static PopupWindow create(Context context, View content) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    public static PopupWindow createPopupWindow(Context context, View content) {
        return create(context, content);
    }
}
