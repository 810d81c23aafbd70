package media;

import app.media.AudioPlayer;

import com.selviro.ai.manager.CacheIndexStore;

/** The call summary screen's audio player (kind 7); forStore makes the edit field's editor (kind 8). */
public class MediaPlayerHolder extends AudioPlayer {
    public MediaPlayerHolder(int kind) {
        super(kind);
    }

    public static MediaPlayerHolder forStore(CacheIndexStore renderer) {
        MediaPlayerHolder holder = new MediaPlayerHolder(8);
        holder.editor = renderer;
        return holder;
    }
}
