// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (told of each emoji span found; a result at the end),
// used by CallbackDispatcher (emoji filter kind).
package app.dispatch;

public interface EmojiFilterCallback {
    /** Returns true to go on with the next span. */
    boolean filter(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object getResult();
}
