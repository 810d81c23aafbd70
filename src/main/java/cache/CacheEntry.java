package cache;

import java.util.ArrayList;
import java.util.TreeSet;

/** One cached content: its id, key and metadata, and who reads or writes it now. */
public class CacheEntry {
    public final int id;
    public final String key;
    public StoreSnapshot metadata;
    public final TreeSet<Object> readers = new TreeSet<>();
    public final ArrayList<Object> writers = new ArrayList<>();

    public CacheEntry(int id, String key, StoreSnapshot metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
