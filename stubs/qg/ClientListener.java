// Stand-in for a Markwon plugin made for a context (a text-view span plugin, qg.b_2 kind 0), used by CardRecordSummaryActivity.
package qg;

import android.content.Context;

public class ClientListener extends qg.b_2 {
    public ClientListener() {
        super(0, null);
    }

    public static ClientListener create(Context context) {
        return new ClientListener();
    }
}
