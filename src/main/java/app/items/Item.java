package app.items;

/**
 * One item of a keyed triple; compared by identity.
 */
public class Item {
}
