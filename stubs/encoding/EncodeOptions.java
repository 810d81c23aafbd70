// Stand-in for Glide's Options, used by app.config.AppConfig (the GIF encoder role).
package encoding;

public class EncodeOptions {
}
