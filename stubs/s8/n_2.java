// Stand-in for ExoPlayer's CachedContentIndex.Storage under its minified name, used by com.selviro.ai.manager.CacheIndexStore (index storage role); it answers to cache.CacheStorage's names too.
package s8;

import android.util.SparseArray;

import cache.CacheEntry;
import cache.CacheStorage;

import java.io.IOException;
import java.util.HashMap;

public interface n_2 extends CacheStorage {
    /** onRemove */
    void a(l_2 entry, boolean neverStored);

    /** storeFully */
    void b(HashMap map) throws IOException;

    /** exists */
    boolean c();

    /** storeIncremental */
    void d(HashMap map) throws IOException;

    /** initialize */
    void e(long uid);

    /** onUpdate */
    void f(l_2 entry);

    /** load */
    void g(HashMap map, SparseArray sparseArray);

    /** delete */
    void h();

    @Override
    default void initialize(long time) {
        e(time);
    }

    @Override
    default boolean exists() {
        return c();
    }

    @Override
    default void load(HashMap<String, CacheEntry> entries, SparseArray<String> idToKey) {
        HashMap<String, l_2> loaded = new HashMap<>();
        g(loaded, idToKey);
        for (l_2 entry : loaded.values()) {
            entries.put(entry.b, new CacheEntry(entry.a, entry.b, entry.e));
        }
    }

    @Override
    default void storeFully(HashMap<String, CacheEntry> entries) throws IOException {
        // These methods pass fresh l_2 copies, unlike ExoPlayer, whose Storage gets the cache's
        // own CachedContent objects, so reassigning e there never reaches the CacheEntry.
        b(l_2.copyOf(entries));
    }

    @Override
    default void writeAll(HashMap<String, CacheEntry> entries) throws IOException {
        d(l_2.copyOf(entries));
    }

    @Override
    default void addEntry(CacheEntry entry) {
        f(l_2.of(entry));
    }

    @Override
    default void remove(CacheEntry entry, boolean newSinceLastStore) {
        a(l_2.of(entry), newSinceLastStore);
    }

    @Override
    default void delete() {
        h();
    }
}
