/*
 * An integer tagged onto a copied list. Equality and hashing depend on the list contents only.
 */
package app.keyed;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    /**
     * The list is copied, so later changes to the caller's list do not affect this object.
     */
    public IndexedList(int index, ArrayList list) {
        this.items = new ArrayList(list);
        this.index = index;
    }

    /**
     * The index is ignored, so two instances with equal items but different indexes are equal,
     * which matches hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedList)) {
            return false;
        }
        return this.items.equals(((IndexedList) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
