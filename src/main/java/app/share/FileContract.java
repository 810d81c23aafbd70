package app.share;

/**
 * Share result of the card record summary's "share audio file" menu (same handling as
 * ActionCallback).
 */
public final class FileContract extends ActionCallback {
}
