package decode;

/** The settings of one decode job that its generators read (Glide's DecodeHelper). */
public final class DecodeHelper {
    public DiskCacheStrategy diskCacheStrategy;
}
