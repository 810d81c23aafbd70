package app.picture;

import android.graphics.Bitmap;
import android.view.View;

/** Drawing a view (a map marker) into a bitmap, under the name the Google map screen uses. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap toBitmap(View view) {
        return ViewUtils.toBitmap(view);
    }
}
