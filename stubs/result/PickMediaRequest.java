// Stand-in for androidx's PickVisualMediaRequest (the media type to pick), used by UserInfoActivity; the photo-picker
// contract (androidx.fragment.app.x0_2 kind 6) asks for images for it.
package result;

public class PickMediaRequest {
    public Object mediaType;
}
