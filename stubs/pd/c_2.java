// Stand-in for the jenly1314 zxing-lite AnalyzeResult (not served by a registry; the app's code names it
// pd.c_2): one code the analyzer found, with the zxing result and, in p, the scanning state it came from
// (p.d set: analyze no further frames).
package pd;

import com.google.zxing.Result;

public class c_2 {
    /** The scanning state: d is whether analyzing has stopped. */
    public static class State {
        public boolean d;
    }

    public final Result a;
    public final State p;

    public c_2(Result result, State state) {
        a = result;
        p = state;
    }

    public String getText() {
        return a == null ? null : a.getText();
    }

    // The camera-scan role (com.galvozo.fota.DispatchRunnable default kind, BaseCameraScan): b = the
    // lifecycle owner, c = the preview view, d = the analysis executor, f = the future of the
    // camera provider (an m0.d_2), g = the bound camera (null until bound), h = the camera config.
    public androidx.lifecycle.LifecycleOwner b;
    public androidx.camera.view.PreviewView c;
    public java.util.concurrent.Executor d;
    public com.google.common.util.concurrent.ListenableFuture<Object> f;
    public Object g;
    public d0.j_2 h;
}
