// Stand-in for fragment's animation info under its minified name (a = the animation ended), used by app.dispatch.DispatchRunnable (kind 1).
package androidx.fragment.app;

/** One fragment animation; a() reports that it is done. */
public class h {
    public boolean ended;

    public void a() {
        ended = true;
    }
}
