// Stand-in for Guava's ImmutableList as ExoPlayer's shaded code uses it, used by app.dispatch.DispatchRunnable (kind 2).
package collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

/** A list that cannot be changed. */
public class ImmutableList extends AbstractList<Object> {
    final Object[] items;

    ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    /** The first size items of contents, kept as they are (the caller does not change them again). */
    public static ImmutableArrayList fromArray(int size, Object[] contents) {
        return new ImmutableArrayList(size == contents.length ? contents : Arrays.copyOf(contents, size));
    }

    public static ImmutableList copyOf(Collection<?> items) {
        if (items instanceof ImmutableList) {
            return (ImmutableList) items;
        }
        return new ImmutableArrayList(items.toArray());
    }
}
