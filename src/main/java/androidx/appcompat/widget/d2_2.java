package androidx.appcompat.widget;

/** SearchView's query listener under the callers' name. */
public interface d2_2 extends SearchView.OnQueryTextListener {
}
