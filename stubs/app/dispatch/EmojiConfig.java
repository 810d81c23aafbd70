// Stand-in for emoji2's FontRequestEmojiCompatConfig, used by app.dispatch.DispatchRunnable (kind 0).
package app.dispatch;

/** The default emoji config; loader loads its font. */
public class EmojiConfig {
    public final FontMetadataLoader loader;

    public EmojiConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
