// Stand-in for Luban's entry point (Luban.with) under the name FeedbackActivity uses.
package compress;

import android.content.Context;

import builder.PictureSelectorBuilder;

public final class PictureSelector {
    private PictureSelector() {
    }

    public static PictureSelectorBuilder create(Context context) {
        return new PictureSelectorBuilder(context);
    }
}
