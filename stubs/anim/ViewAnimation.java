// Stand-in for androidx.core's ViewPropertyAnimatorCompat (holds the animated view weakly), used by AnimationAdapter.
package anim;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ViewAnimation {
    public final Reference<View> viewRef;

    private ViewAnimation(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public static ViewAnimation of(View view) {
        return new ViewAnimation(view);
    }
}
