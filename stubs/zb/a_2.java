// Stand-in for transport-runtime's uptime clock under its minified name, used by VariantHolder.
package zb;

import android.os.SystemClock;

public final class a_2 {
    public long a() {
        return SystemClock.elapsedRealtime();
    }
}
