/*
 * Shows a menu as a drop-down list attached to an anchor view, and opens submenus in their own
 * popups. The constructor builds a list adapter over the menu and a popup wrapper, then passes
 * itself and the context to the menu through b. i() sets the dismiss and key listeners, hooks
 * layout and attach listeners onto the anchor, measures the content width once, optionally adds a
 * title header, and shows the list. onDismiss removes those listeners, calls c(true) on the menu
 * and passes the dismissal on. An anchor must be supplied, either in the constructor or through
 * p(), before i() runs.
 */
package app.dispatch3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.c1_2;
import androidx.appcompat.widget.n1_2;
import androidx.appcompat.widget.q1_2;

public final class StandardMenuPopup extends t_2
        implements PopupWindow.OnDismissListener,
        View.OnKeyListener {

    public final Context context;
    public final k_2 menu;
    public final boolean overflowOnly;
    /**
     * Set once in the constructor. It is the wider of half the screen width and a dimension
     * resource; for example, a 1080 px wide screen with a 600 px dimension gives 600.
     */
    public final int menuMaxWidth;
    /**
     * Built once from the menu and reused on every show. g() only notifies it of changes and never
     * replaces it.
     */
    public final h adapter;

    /**
     * The title header is added in i() only when this flag is set and menu.m is non-null.
     */
    public boolean showTitle;

    public final q1_2 popup;

    /**
     * Added to the anchor's ViewTreeObserver in i() and removed again in onDismiss.
     */
    public final androidx.appcompat.widget.z_2 globalLayoutListener =
            new androidx.appcompat.widget.z_2(4, this);

    /**
     * Added to the anchor view on every i() call and removed in onDismiss.
     */
    public final com.google.android.material.textfield.l_2 attachStateListener =
            new com.google.android.material.textfield.l_2(2, this);

    public w_2 presenterCallback;
    /**
     * Non-null only while globalLayoutListener is registered. i() uses null to mean no listener
     * has been added yet, and onDismiss resets it to null.
     */
    public ViewTreeObserver viewTreeObserver;
    public PopupWindow.OnDismissListener onDismissListener;

    /**
     * Captured from anchor when the popup is shown. Submenus and teardown use this captured view,
     * while p() only changes anchor, which takes effect at the next show.
     */
    public View anchorView;

    public int dropDownGravity = 0;
    /**
     * Set only in onDismiss and never cleared here. Once it is true, a() reports false and i()
     * throws.
     */
    public boolean dismissed;
    public final int defStyleAttr;

    /**
     * Caches menuWidth between shows. g() clears it so the next i() measures again.
     */
    public boolean measured;
    public int menuWidth;

    public View anchor;

    public StandardMenuPopup(
            Context context,
            k_2 menu,
            View anchor,
            int defStyleAttr,
            boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;

        LayoutInflater inflater = LayoutInflater.from(context);

        this.adapter = new h(
                menu,
                inflater,
                overflowOnly,
                2131427347
        );

        this.defStyleAttr = defStyleAttr;

        Resources resources = context.getResources();

        menuMaxWidth = Math.max(
                resources.getDisplayMetrics().widthPixels / 2,
                resources.getDimensionPixelSize(2131099671)
        );

        this.anchor = anchor;

        popup = new q1_2(
                context,
                null,
                defStyleAttr,
                0
        );

        menu.b(this, context);
    }

    @Override
    public boolean a() {
        // Reports showing only when the popup window is visible and this instance has not been
        // dismissed.
        return !dismissed && popup.z.isShowing();
    }

    @Override
    public void c(k_2 closedMenu, boolean allMenusAreClosing) {
        // Close notifications for any other menu are ignored. For this menu, the popup is
        // dismissed first and the callback is told afterwards.
        if (closedMenu != menu) return;

        dismiss();

        if (presenterCallback != null) {
            presenterCallback.c(closedMenu, allMenusAreClosing);
        }
    }

    @Override
    public boolean d(d0_2 subMenu) {
        // A submenu with no visible items is not shown, and false tells the caller nothing was
        // opened.
        if (!subMenu.hasVisibleItems()) return false;

        v subPopup = new v(
                context,
                subMenu,
                anchorView,
                overflowOnly,
                defStyleAttr,
                0
        );

        // The callback is stored on the submenu holder and is also passed on to its inner popup i,
        // if that popup already exists.
        subPopup.h = presenterCallback;

        if (subPopup.i != null)
            subPopup.i.f(presenterCallback);

        // Reserves an icon column in the submenu when at least one visible item has an icon.
        boolean hasIcon = false;

        for (int index = 0; index < subMenu.f.size(); index++) {
            MenuItem item = subMenu.getItem(index);

            if (item.isVisible() && item.getIcon() != null) {
                hasIcon = true;
                break;
            }
        }

        subPopup.g = hasIcon;

        if (subPopup.i != null)
            subPopup.i.q(hasIcon);

        // Passes the outer dismiss listener to the submenu and clears it here, so it fires when
        // the submenu closes rather than when this popup closes.
        subPopup.j = onDismissListener;

        onDismissListener = null;

        menu.c(false);

        n1_2 basePopup = popup;

        // The submenu starts from this popup's own horizontal offset (field f) and vertical offset
        // (m()).
        int horizontalOffset = basePopup.f;
        int verticalOffset = basePopup.m();

        // Right gravity: shift the submenu by the anchor's width
        if ((Gravity.getAbsoluteGravity(dropDownGravity, anchor.getLayoutDirection()) & 7) == 5) {
            // Example: START gravity in a right-to-left layout resolves to RIGHT, so a 200 px wide
            // anchor with offset 0 gives the submenu an offset of 200.
            horizontalOffset += anchor.getWidth();
        }

        // An already showing submenu is left as it is. Otherwise it is shown only when its field e
        // is set; if not, false is returned and the callback is not notified.
        if (!subPopup.b()) {
            if (subPopup.e == null) return false;

            subPopup.d(horizontalOffset, verticalOffset, true, true);
        }

        if (presenterCallback != null) {
            presenterCallback.f(subMenu);
        }

        return true;
    }

    @Override
    public void dismiss() {
        // Checking a() first makes repeated calls, and calls made after dismissal, do nothing.
        if (a()) {
            popup.dismiss();
        }
    }

    @Override
    public void f(w_2 callback) {
        presenterCallback = callback;
    }

    @Override
    public void g(boolean cleared) {
        // Forces the next i() to measure the width again, because the items may have changed.
        measured = false;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public void i() {
        // Calling i() while already showing does nothing.
        if (a()) return;

        if (dismissed || anchor == null)
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");

        anchorView = anchor;

        PopupWindow popupWindow = popup.z;

        // Making the window focusable lets the list receive key events, which reach onKey.
        popupWindow.setOnDismissListener(this);
        popup.p = this;
        popup.y = true;
        popupWindow.setFocusable(true);

        View anchor = anchorView;
        // The observer is fetched again on every show, but the layout listener is added only when
        // none is registered, so it is never added twice.
        boolean firstListener = viewTreeObserver == null;

        viewTreeObserver = anchor.getViewTreeObserver();

        if (firstListener) {
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }

        anchor.addOnAttachStateChangeListener(attachStateListener);

        popup.o = anchor;
        popup.l = dropDownGravity;

        if (!measured) {
            // The width comes from measuring the adapter's items, capped at menuMaxWidth.
            menuWidth = t_2.o(
                    adapter,
                    context,
                    menuMaxWidth
            );

            measured = true;
        }

        popup.p(menuWidth);

        // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        popupWindow.setInputMethodMode(2);
        // Passes a copy of the inherited rectangle a, or null when it is unset.
        popup.x = a != null ? new Rect(a) : null;

        // i() runs here before the list view is read from popup.c, and runs again at the end,
        // after the adapter is attached.
        popup.i();

        c1_2 listView = popup.c;

        listView.setOnKeyListener(this);

        // The header is disabled and added as non-selectable, so it cannot be clicked like a menu
        // item.
        if (showTitle && menu.m != null) {
            FrameLayout titleView = (FrameLayout) LayoutInflater.from(context).inflate(
                    2131427346, listView, false
            );

            TextView titleText = (TextView) titleView.findViewById(android.R.id.title);

            if (titleText != null) {
                titleText.setText(menu.m);
            }

            titleView.setEnabled(false);

            listView.addHeaderView(titleView, null, false);
        }

        popup.n(adapter);
        popup.i();
    }

    @Override
    public void j(Parcelable parcelable) {

    }

    @Override
    public c1_2 k() {
        return popup.c;
    }

    @Override
    public Parcelable m() {
        // No state is saved: m() returns null and j() ignores what it is given.
        return null;
    }

    @Override
    public void n(k_2 menu) {

    }

    @Override
    public void onDismiss() {
        // Set first, so a() already reports false while teardown runs.
        dismissed = true;

        menu.c(true);

        if (viewTreeObserver != null) {
            // A ViewTreeObserver that is no longer alive throws when listeners are removed, so a
            // fresh one is taken from the anchor first.
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver = anchorView.getViewTreeObserver();
            }

            viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
            viewTreeObserver = null;
        }

        anchorView.removeOnAttachStateChangeListener(attachStateListener);

        // Null here if d() handed the listener over to a submenu.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the release of the Menu key closes the popup. Every other key returns false and is
        // handled elsewhere.
        if (event.getAction() != KeyEvent.ACTION_UP ||
                keyCode != KeyEvent.KEYCODE_MENU)
            return false;

        dismiss();

        return true;
    }

    @Override
    public void p(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void q(boolean forceShowIcon) {
        adapter.c = forceShowIcon;
    }

    @Override
    public void r(int gravity) {
        dropDownGravity = gravity;
    }

    @Override
    public void s(int horizontalOffset) {
        // Offsets go straight to the popup wrapper, and d() reads them back when it positions
        // submenus.
        popup.f = horizontalOffset;
    }

    @Override
    public void t(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void u(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void v(int verticalOffset) {
        popup.h(verticalOffset);
    }
}
