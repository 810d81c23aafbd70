// Stand-in for the location callback under its minified name, used by VariantHolder (location availability notifier).
package y9;

import com.google.android.gms.location.LocationCallback;

public abstract class b_2 extends LocationCallback {
}
