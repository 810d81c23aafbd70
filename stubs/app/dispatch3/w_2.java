// Stand-in for appcompat's MenuPresenter.Callback under a minified name, used by StandardMenuPopup.
package app.dispatch3;

public interface w_2 {
    /** The menu closed. */
    void c(k_2 menu, boolean allMenusAreClosing);

    /** A submenu opens; true when the callback handled it. */
    boolean f(k_2 subMenu);
}
