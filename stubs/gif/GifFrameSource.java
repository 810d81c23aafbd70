// Stand-in for Glide's GifFrameLoader and its decoder's raw data, used by app.config.AppConfig (GIF encoder role).
package gif;

import java.nio.ByteBuffer;

public class GifFrameSource {
    public final Decoder decoder;

    public GifFrameSource(ByteBuffer data) {
        this.decoder = new Decoder(data);
    }

    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
