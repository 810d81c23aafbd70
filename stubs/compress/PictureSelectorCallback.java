// Stand-in for Luban's OnNewCompressListener under the name FeedbackActivity uses.
package compress;

public interface PictureSelectorCallback extends CompressListener {
}
