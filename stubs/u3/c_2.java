// Stand-in for CameraX's Quirks under its minified name (d = the quirk of a class, or null), used by VariantHolder.
package u3;

import java.util.List;

public final class c_2 {
    public final List<?> quirks;

    public c_2(List<?> quirks) {
        this.quirks = quirks;
    }

    public Object d(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }
}
