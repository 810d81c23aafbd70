package app.dispatch;

/** A key stored in a KeyTrieNode tree: one int (a code point) per position. */
public interface TrieKey {
    int keyAt(int position);
}
