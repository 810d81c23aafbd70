// Stand-in for appcompat's MenuPresenter.Callback under its minified name (f = onOpenSubMenu, c = onCloseMenu), used by
// app.callbacks.CallbackDispatcher.
package k;

public interface w_2 {
    boolean f(k_2 menu);

    void c(k_2 menu, boolean allMenusAreClosing);
}
