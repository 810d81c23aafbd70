package notifications;

import guard.ActiveItem;

/**
 * Receives events about an analytics item.
 */
public interface Notifier {
    void dispatchEvent(ActiveItem item, int event);
}
