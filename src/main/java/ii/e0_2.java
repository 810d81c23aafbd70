package ii;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body that streams a file (the avatar upload of UserInfoActivity). The int argument
 * is the callers' unused default (0).
 */
public final class e0_2 extends RequestBody {
    public final MediaType mediaType;
    public final File file;

    public e0_2(MediaType mediaType, File file, int unused) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            sink.writeAll(source);
        }
    }
}
