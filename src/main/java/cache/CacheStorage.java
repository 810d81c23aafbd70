package cache;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/** Where the cache index (key -> entry, id -> key) is kept. */
public interface CacheStorage {
    void initialize(long time);

    boolean exists() throws IOException;

    /** Loads the stored index into the maps. */
    void load(HashMap<String, CacheEntry> entries, SparseArray<String> idToKey) throws IOException;

    /** Stores the whole index. */
    void storeFully(HashMap<String, CacheEntry> entries) throws IOException;

    void writeAll(HashMap<String, CacheEntry> entries) throws IOException;

    void addEntry(CacheEntry entry);

    void remove(CacheEntry entry, boolean newSinceLastStore);

    void delete() throws IOException;
}
