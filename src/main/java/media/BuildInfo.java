package media;

import com.google.android.exoplayer2.util.Util;

/** Searches of sorted time arrays, over ExoPlayer's Util, staying within the array's bounds as callers expect. */
public final class BuildInfo {
    /** A shared empty byte array. */
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private BuildInfo() {
    }

    /** Index of the first element >= value (> value unless inclusive); array.length when there is none. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }

    /** Index of the last element <= value (< value unless inclusive); -1 when there is none. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, false);
    }
}
