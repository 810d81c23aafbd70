package app.dispatch;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;

import app.defaults.EmojiMetadataTable;

/** The emoji font with its parsed metadata (emoji2's MetadataRepo), ready for EmojiCompat. */
public final class EmojiRepository {
    public final MetadataRepo repo;

    public EmojiRepository(Typeface typeface, EmojiMetadataTable table) throws IOException {
        this.repo = MetadataRepo.create(typeface, table.buffer);
    }
}
