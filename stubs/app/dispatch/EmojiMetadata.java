// Stand-in for emoji2's TypefaceEmojiRasterizer state flags (bit 2 = the span is to be left as text), used by
// CallbackDispatcher (emoji filter kind).
package app.dispatch;

public class EmojiMetadata {
    public int flags;
}
