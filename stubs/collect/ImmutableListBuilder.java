// Stand-in for Guava's ImmutableList.Builder, used by app.dispatch.DispatchRunnable (kind 2).
package collect;

import java.util.Arrays;

/** Collects items; forceCopy: the array was handed to a list, so the next add copies it first. */
public class ImmutableListBuilder {
    public Object[] contents = new Object[4];
    public int size;
    public boolean forceCopy;

    public ImmutableListBuilder add(Object item) {
        if (forceCopy || size == contents.length) {
            contents = Arrays.copyOf(contents, Math.max(4, contents.length * 2));
            forceCopy = false;
        }
        contents[size++] = item;
        return this;
    }

    public ImmutableList build() {
        forceCopy = true;
        return ImmutableList.fromArray(size, contents);
    }
}
