package app.translate;

/**
 * Told when a monitored camera request finishes.
 */
public interface RequestListener {
}
