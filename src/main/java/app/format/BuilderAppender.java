package app.format;

/** Appends each part to the builder in order. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
