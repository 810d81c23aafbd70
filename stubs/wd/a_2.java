// Stand-in for the jenly1314 zxing-lite QR-code analyzer (com.king.zxing.analyze.QRCodeAnalyzer, not served by
// a registry; the app's code names it wd.a_2): decodes QR codes from a picture with zxing core under the
// decode configuration's hints. No camera frames reach it here.
package wd;

import android.graphics.Bitmap;

import app.barcode.DecodeConfig;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

public class a_2 {
    public final DecodeConfig config;

    public a_2(DecodeConfig config) {
        this.config = config;
    }

    /** The code in bitmap, or null when there is none. */
    @SuppressWarnings("unchecked")
    public Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        MultiFormatReader reader = new MultiFormatReader();
        if (config != null && config.hints != null) {
            reader.setHints((Map<DecodeHintType, ?>) config.hints);
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
