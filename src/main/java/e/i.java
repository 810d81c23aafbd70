package e;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * A photo-picker request being built: a = the media type to offer (images only unless set).
 * b() gives the PickVisualMediaRequest to launch the picker with.
 */
public final class i {
    public ActivityResultContracts.PickVisualMedia.VisualMediaType a =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;

    public PickVisualMediaRequest b() {
        return new PickVisualMediaRequest.Builder().setMediaType(a).build();
    }
}
