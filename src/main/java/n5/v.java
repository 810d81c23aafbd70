package n5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Glide's image reader under its minified name: orientation, decode, stop buffer growth, image type. */
public interface v {
    int c() throws IOException;

    Bitmap d(BitmapFactory.Options options) throws IOException;

    void f();

    ImageHeaderParser.ImageType g() throws IOException;
}
