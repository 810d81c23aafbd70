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
}
