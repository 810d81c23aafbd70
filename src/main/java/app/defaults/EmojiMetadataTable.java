package app.defaults;

import java.nio.ByteBuffer;

/** The emoji metadata table read from a mapped emoji font file. */
public final class EmojiMetadataTable {
    public final ByteBuffer buffer;

    private EmojiMetadataTable(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static EmojiMetadataTable parse(ByteBuffer buffer) {
        return new EmojiMetadataTable(buffer.duplicate());
    }
}
