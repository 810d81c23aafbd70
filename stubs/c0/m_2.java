// Stand-in for camera-core's ListFuture under its minified name (f = its completer), used by app.callbacks.CallbackDispatcher.
package c0;

import t0.j_2;

public class m_2 {
    public j_2 f;
}
