// Stands in, under Robolectric, for the image decoding of ImageView.setImageURI on a file: URI.
// Robolectric's legacy ImageDecoder cannot decode from a file descriptor (nCreateFd is unsupported),
// so the picture file is decoded with BitmapFactory instead, as the device would show it.
package com.selviro.ai;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(ImageView.class)
public class ShadowFileImage extends ShadowView {
    @RealObject
    private ImageView real;

    @Implementation
    protected void setImageURI(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            real.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        } else {
            reflector(ImageViewReflector.class, real).setImageURI(uri);
        }
    }

    @ForType(ImageView.class)
    interface ImageViewReflector {
        @Direct
        void setImageURI(Uri uri);
    }
}
