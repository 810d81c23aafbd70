// Stand-in for Room's RoomSQLiteQuery bindings, used by TypeDispatcher (writeFields, getTypeName).
package query;

public class FieldData {
    /** Per bind index (from 1): 1 int, 2 long, 3 string, 4 blob, 5 null. */
    public final int[] kinds;
    public final long[] ints;
    public final long[] longs;
    public final String[] strings;
    public final byte[][] blobs;
    public String typeName;

    public FieldData(int capacity) {
        int size = capacity + 1;
        this.kinds = new int[size];
        this.ints = new long[size];
        this.longs = new long[size];
        this.strings = new String[size];
        this.blobs = new byte[size][];
    }
}
