// Stand-in for PictureSelector's compress answer (source, compressed path or null), used by FeedbackActivity.
package callback;

public interface MediaCallback {
    void onComplete(String source, String compressedPath);
}
