// Stand-in for a file downloader under its minified name (d: the handler that gets the progress messages, a: fetch
// the request's source into a file in the cache folder), used by androidx.room.t0_2 (kind 5).
package tj;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class e_2 {
    public final Handler d;

    public e_2(Handler handler) {
        this.d = handler;
    }

    public File a(Context context, b_2 item) throws IOException {
        String source = item.c();
        File file = new File(context.getCacheDir(), source.substring(source.lastIndexOf('/') + 1));
        try (InputStream in = new URL(source).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
