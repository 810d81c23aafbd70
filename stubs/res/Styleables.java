// Stand-in for appcompat's styleable arrays, used by PlayerHelper.
package res;

/** Styleable attribute arrays. */
public final class Styleables {
    /** android:src, srcCompat, tint, tintMode. */
    public static final int[] imageView = androidx.appcompat.R.styleable.AppCompatImageView;

    private Styleables() {
    }
}
