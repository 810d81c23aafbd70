package app.items;

/**
 * The marker of a keyed triple: an int value.
 */
public class Marker {
    public final int value;

    public Marker(int value) {
        this.value = value;
    }
}
