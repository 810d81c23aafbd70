// Stand-in for Glide's Options, used by PlayerHelper.
package options;

/** Options for a decode or transcode. */
public class DecodeOptions {
}
