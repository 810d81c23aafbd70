package interceptor;

/** The player manager's playback controller, with the interceptors of the song being started. */
public class PlaybackController extends player.PlaybackController {
}
