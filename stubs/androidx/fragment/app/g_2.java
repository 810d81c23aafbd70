// Stand-in for fragment's animation info of a special effect under its minified name, used by app.dispatch.DispatchRunnable (kind 1).
package androidx.fragment.app;

/** The animation of one effect of a fragment transition. */
public class g_2 extends h {
}
