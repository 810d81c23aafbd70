package app.picture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** View helpers: the agreement box shake, and drawing a view (a map marker) into a bitmap. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void shake(View view) {
        ViewShakeUtils.shake(view);
    }

    /** Measures the view at its wanted size, lays it out and draws it. */
    public static Bitmap toBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
