package common;

/**
 * Holds one item (null when there is none).
 */
public class ItemHolder {
    public Object item;
}
