package dispatch;

import app.media.MediaPlayerUtil;

import com.selviro.ai.manager.CacheIndexStore;

/** The record summary screen's audio player (kind 7); of makes the search field's editor (kind 8). */
public class ComponentDelegate extends MediaPlayerUtil {
    public ComponentDelegate(int kind) {
        super(kind);
    }

    public static ComponentDelegate of(CacheIndexStore renderer) {
        ComponentDelegate delegate = new ComponentDelegate(8);
        delegate.editor = renderer;
        return delegate;
    }
}
