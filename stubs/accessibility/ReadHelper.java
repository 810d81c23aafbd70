// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform bridge, used by TypeDispatcher (kind 14).
package accessibility;

public class ReadHelper {
    public final Object provider;

    public ReadHelper(Object provider) {
        this.provider = provider;
    }
}
