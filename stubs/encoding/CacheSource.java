// Stand-in for Glide's ResourceEncoder (GIF drawable encoder), used by app.config.AppConfig.
package encoding;

import java.io.File;

public interface CacheSource {
    boolean encodeGifToFile(Object resource, File file, EncodeOptions options);

    int getEncodeMode(EncodeOptions options);
}
