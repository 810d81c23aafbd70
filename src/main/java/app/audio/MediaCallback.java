/*
 * Receives player events; PreparedListener and SeekCompleteListener forward onPrepared and
 * onSeekComplete to it.
 */
package app.audio;

public interface MediaCallback {
    void onSeekComplete();

    void onCompletion();

    void onProgress(int position);

    void onPrepared();

    void onPause();

    void onStart();

    void onStop();
}
