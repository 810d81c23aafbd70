/*
 * Table observer that forwards invalidated table names to a remote service through client w_2, so
 * other processes learn of the change.
 */
package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class u_2 extends l_2 {
    public final w_2 b;

    public u_2(w_2 client, String[] tables) {
        super(tables);
        this.b = client;
    }

    @Override
    public final void a(Set tables) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tables, "tables");
        w_2 client = this.b;
        // Nothing is sent while client.f is true, and a null service also skips the call.
        if (!((AtomicBoolean) client.f).get()) {
            try {
                i service = (i) client.g;
                if (service != null) {
                    // The set is copied into an array for the remote call, tagged with client.a.
                    service.W(client.a, (String[]) tables.toArray(new String[0]));
                }
            } catch (RemoteException e) {
                // A failed remote call is only logged, so invalidation tracking goes on.
                Log.w("ROOM", "Cannot broadcast invalidation", e);
            }
        }
    }
}
