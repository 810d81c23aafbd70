package media;

/**
 * Holds a media item's width, height, duration and orientation; toString prints videoThumbnail as
 * fixed 'null' text, not a field value.
 */
public final class MediaExtraInfo {
    public int width;
    public int height;
    public long duration;
    public String orientation;

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='null'" +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
