package keys;

/** A cache key that writes itself into a digest (Glide's Key). */
public interface Key extends com.bumptech.glide.load.Key {
}
