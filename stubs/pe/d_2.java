// Stand-in for PhotoView's attacher under its minified name (m = the drawable matrix, e = the largest scale,
// d() = the current scale, a() = apply the matrix), used by VariantHolder.
package pe;

import android.graphics.Matrix;
import android.widget.ImageView;

public class d_2 {
    public final ImageView view;
    public final Matrix m = new Matrix();
    public float e = 3.0f;
    private final float[] values = new float[9];

    public d_2(ImageView view) {
        this.view = view;
    }

    public float d() {
        m.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void a() {
        view.setImageMatrix(m);
    }
}
