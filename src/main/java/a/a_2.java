package a;

import okhttp3.MediaType;

/** okhttp MediaType lookups under the callers' names: c(s) = MediaType.parse(s). */
public final class a_2 {
    private a_2() {
    }

    public static MediaType c(String mediaType) {
        return MediaType.parse(mediaType);
    }
}
