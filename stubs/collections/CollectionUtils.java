// Stand-in for Kotlin's MutableCollection.addAll(Iterable), used by WhiteNoisePlayViewModel.
package collections;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils {
    /**
     * Adds each element in turn and returns true if any add changed the collection.
     */
    private CollectionUtils() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
