/*
 * Static helpers shared by list screens. inflate builds an item view with the parent's context.
 * setupRecyclerView and its many same-bodied aliases give a list a LinearLayoutManager. concat and
 * joinKey glue three strings with no separator. The log methods write "prefix + value" under the
 * caller's tag, at debug level except logInfo. The class keeps no state, and its constructor is
 * private, so it is never instantiated.
 */
package helper;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small shared helpers: inflating an item view, giving a list a linear layout manager, joining
 * short strings and logging "prefix + value" under a tag.
 */
public final class ViewModelProviderHelper {

    private ViewModelProviderHelper() {
    }

    /**
     * With attachToRoot false, the view gets layout params from root but is not added to it. With
     * true, LayoutInflater returns root rather than the new view.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Gives the list a LinearLayoutManager in the given orientation (1 = vertical), not reversed. */
    public static void setupRecyclerView(int orientation, RecyclerView recyclerView) {
        // The orientation goes straight to LinearLayoutManager, where 0 is horizontal and 1 is
        // vertical. It rejects any other value with IllegalArgumentException.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /**
     * This method and each alias below only forward to setupRecyclerView, so the layout direction
     * follows the argument alone.
     */
    public static void setupLinearLayout(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void configureRecyclerView(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void applyLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void applyLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setupLayout(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    public static void setVerticalLayout(int orientation, RecyclerView recyclerView) {
        setupRecyclerView(orientation, recyclerView);
    }

    /** Joins the three parts; a null part is written as "null". */
    public static String concat(String first, String middle, String last) {
        // Plain concatenation. For example, concat("a", null, "b") gives "anullb".
        return first + middle + last;
    }

    /**
     * No separator is inserted, so ("ab", "", "c") and ("a", "b", "c") both give "abc".
     */
    public static String joinKey(String first, String middle, String last) {
        return first + middle + last;
    }

    /**
     * Concatenation writes a null value as "null". The four methods that follow have the same
     * body.
     */
    public static void log(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logConcat(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logWithPrefix(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logText(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logWithTag(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logInfo(String prefix, Object value, String tag) {
        // The only helper here that logs at info rather than debug level.
        Log.i(tag, prefix + value);
    }
}
