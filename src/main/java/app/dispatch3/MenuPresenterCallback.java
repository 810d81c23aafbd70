package app.dispatch3;

/** Told when a menu closes (onMenuModeChange(menu, allMenusClosing)) or a submenu opens. */
public interface MenuPresenterCallback {
    void onMenuModeChange(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuBuilder subMenu);
}
