package g8;

import java.util.List;

/** ExoPlayer's Subtitle under its minified name (a next event index, d event time, j count, h cues). */
public interface e_2 {
    int a(long timeUs);

    long d(int index);

    int j();

    List h(long timeUs);
}
