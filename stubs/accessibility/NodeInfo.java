// Stand-in for androidx.core's AccessibilityNodeInfoCompat type, used by TypeDispatcher (resolveNone, lookupNull).
package accessibility;

public class NodeInfo {
}
