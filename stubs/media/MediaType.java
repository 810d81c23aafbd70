// Stand-in for androidx's PickVisualMedia.ImageOnly (pick images only), used by UserInfoActivity.
package media;

public final class MediaType {
    public static final MediaType INSTANCE = new MediaType();

    private MediaType() {
    }
}
