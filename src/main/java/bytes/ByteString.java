package bytes;

/** An immutable run of bytes, over okio's ByteString. */
public final class ByteString {
    public final okio.ByteString value;

    public ByteString(okio.ByteString value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.utf8();
    }
}
