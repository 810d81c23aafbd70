// Stand-in for a request library's result callback (keeps the session, targets, scene index and rows), used by
// EqApplyRunnable (kind 2).
package callback;

import java.util.ArrayList;

import request.RequestSession;

public class RequestResultCallback {
    public final RequestSession session;
    public final ArrayList targets;
    public final int index;
    public final ArrayList rows;

    public RequestResultCallback(RequestSession session, ArrayList targets, int index, ArrayList rows) {
        this.session = session;
        this.targets = targets;
        this.index = index;
        this.rows = rows;
    }
}
