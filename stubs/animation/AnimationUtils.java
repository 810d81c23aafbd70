// Stand-in for material's AnimationUtils.lerp under the argument order MarginAnimator uses; delegates to material's.
package animation;

public final class AnimationUtils {
    /** The value at fraction between startValue and endValue. */
    public static int lerp(int startValue, float fraction, int endValue) {
        return com.google.android.material.animation.AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
