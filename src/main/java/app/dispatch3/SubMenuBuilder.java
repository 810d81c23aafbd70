package app.dispatch3;

/** A submenu: parentMenu is the menu it opens from, item the menu item that opens it. */
public abstract class SubMenuBuilder extends MenuBuilder {
    public static final class Item {
        public int id;
    }

    public MenuBuilder parentMenu;
    public Item item = new Item();

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
