package imagepick;

import android.content.Context;

import java.util.ArrayList;

import feature.usage.DeviceManager2;

/** Compresses picked images (Uris or paths) before they are used; the result goes to callback. */
public interface ImagePickCallback {
    void pickImages(Context context, ArrayList ids, DeviceManager2 callback);
}
