package androidx.appcompat.widget;

import app.dispatch3.MenuBuilder;
import app.dispatch3.MenuPresenterCallback;

/** An action-menu presenter under its minified name: c its menu, e the outer callback, w the id of the open submenu's item. */
public final class l_2 {
    public MenuBuilder c;
    public MenuPresenterCallback e;
    public int w;
}
