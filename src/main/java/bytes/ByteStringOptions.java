package bytes;

/** Builds okio's Options (a prefix index for matching one of several byte strings) from ByteStrings. */
public final class ByteStringOptions {
    private ByteStringOptions() {
    }

    public static okio.Options of(ByteString... byteStrings) {
        okio.ByteString[] values = new okio.ByteString[byteStrings.length];
        for (int i = 0; i < byteStrings.length; i++) {
            values[i] = byteStrings[i].value;
        }
        return okio.Options.of(values);
    }
}
