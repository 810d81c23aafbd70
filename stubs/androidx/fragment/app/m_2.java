// Stand-in for a fragment transition helper under its minified name (a = the container), used by app.dispatch.DispatchRunnable (kind 1).
package androidx.fragment.app;

import android.view.ViewGroup;

/** The container whose view transition is ended when an animation is done. */
public class m_2 {
    public ViewGroup a;

    public m_2(ViewGroup container) {
        this.a = container;
    }
}
