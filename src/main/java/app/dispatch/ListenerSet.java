package app.dispatch;

import java.util.LinkedHashSet;

/**
 * The listeners waiting on a ResourceHolder, in the order they were added.
 */
public final class ListenerSet extends LinkedHashSet<Object> {
}
