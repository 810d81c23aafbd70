package a0;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small shared helpers the minifier gathered here: e makes the view-model lookup of a store, t
 * gives a list a linear layout, l joins three strings.
 */
public final class f_2 {

    private f_2() {
    }

    /** A view-model lookup over store, made by factory with extras (the named argument is only a label). */
    public static a2.x_2 e(CreationExtras extras, String name, ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras defaultExtras) {
        return new a2.x_2(new ViewModelProvider(store, factory, defaultExtras));
    }

    /** A LinearLayoutManager in the given orientation (1 = vertical), not reversed. */
    public static void t(int orientation, RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    /** first + middle + last. */
    public static String l(String first, String middle, String last) {
        return first + middle + last;
    }
}
