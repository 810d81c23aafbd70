// Stand-in for a file-download request under its minified name (b: request id, c: source address, a: end of a
// download attempt), used by androidx.room.t0_2 (kind 5).
package tj;

public final class b_2 {
    private final int id;
    private final String source;

    public b_2(int id, String source) {
        this.id = id;
        this.source = source;
    }

    public int b() {
        return id;
    }

    public String c() {
        return source;
    }

    /** Ends a download attempt; the stand-in keeps no per-attempt state. */
    public static void a() {
    }
}
