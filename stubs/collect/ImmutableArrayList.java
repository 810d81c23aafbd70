// Stand-in for Guava's RegularImmutableList, used by app.dispatch.DispatchRunnable (kind 2).
package collect;

/** An immutable list backed by an array. */
public class ImmutableArrayList extends ImmutableList {
    ImmutableArrayList(Object[] items) {
        super(items);
    }
}
