package player;

import java.util.ArrayList;

/** Runs a song through the interceptors before it is played; interceptors are the ones for now. */
public class PlaybackController {
    public final ArrayList interceptors = new ArrayList();
}
