// Stand-in for Luban's entry point (Luban.with), used by UserInfoActivity.
package compress;

import android.content.Context;

import imaging.CompressBuilder;

public final class Compressor {
    private Compressor() {
    }

    public static CompressBuilder with(Context context) {
        return new CompressBuilder(context);
    }
}
