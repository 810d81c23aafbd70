package app.dispatch3;

/** A menu in a menu tree (library internal; no project code creates one): getRootMenu() is the top menu, close(all) closes it. */
public abstract class MenuBuilder implements android.view.Menu {
    public boolean open;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
        open = false;
    }
}
