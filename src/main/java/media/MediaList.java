package media;

import java.util.ArrayList;

/**
 * Holds a raw, untyped list of items along with an enabled flag.
 */
public final class MediaList {
    public ArrayList items;
    public boolean enabled;
}
