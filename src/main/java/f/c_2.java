package f;

import androidx.activity.result.contract.ActivityResultContracts;

/** The photo picker's media types: a = images only. */
public final class c_2 {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a =
            ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;

    private c_2() {
    }
}
