package collect;

import com.google.common.collect.ImmutableMap;

/** Builds an ImmutableMap in insertion order (Guava's builder with an expected size). */
public class ListBuilder {
    private final ImmutableMap.Builder<Object, Object> builder;

    public ListBuilder(int expectedSize, int unused) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public ListBuilder add(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public ImmutableMap<Object, Object> build() {
        return builder.build();
    }
}
