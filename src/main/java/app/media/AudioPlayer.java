package app.media;

/** The summary screens' audio player under the name CallTransSummaryTask uses. */
public class AudioPlayer extends MediaPlayerUtil {
    public AudioPlayer(int kind) {
        super(kind);
    }
}
