// Stand-in for a CameraX initialization step under its minified name, used by CallbackAdapter (kind 25; kind 2 here).
package androidx.fragment.app;

import core.CameraRuntime;

import future.ResultFuture;

/** Kind 2: the step that initializes the camera runtime; get gives its future. */
public final class j_2 {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ResultFuture get() {
        return ((CameraRuntime) target).getInitializeFuture();
    }
}
