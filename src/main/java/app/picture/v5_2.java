package app.picture;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child-view lookup under its minified name; ViewBindings does the work. */
public final class v5_2 {

    private v5_2() {
    }

    public static <T extends View> T b(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
