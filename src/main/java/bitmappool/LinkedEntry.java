package bitmappool;

import java.util.ArrayList;

/**
 * One key of a grouped linked map: the values stored under it (used as a stack) and its place
 * in the map's circular most-recently-used list.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(PoolKey key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
