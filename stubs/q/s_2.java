// Stand-in for CameraX's CaptureSession.State helpers under a minified name (the state kept as ordinal + 1: m = ordinal,
// o = name), used by VariantHolder.
package q;

public final class s_2 {
    private static final String[] NAMES = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};

    private s_2() {
    }

    public static int m(int state) {
        return state - 1;
    }

    public static String o(int state) {
        return NAMES[state - 1];
    }
}
