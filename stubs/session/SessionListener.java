// Stand-in for a Markwon plugin made for a context (a text-view span plugin, qg.b_2 kind 0), used by CallTransSummaryActivity.
package session;

import android.content.Context;

public class SessionListener extends qg.b_2 {
    public SessionListener() {
        super(0, null);
    }

    public static SessionListener create(Context context) {
        return new SessionListener();
    }
}
