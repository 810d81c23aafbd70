package app.picture;

import android.content.Context;

/** dp to pixels for the AI module's popups (rounded to the nearest pixel). */
public final class DensityUtils2 {

    private DensityUtils2() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
