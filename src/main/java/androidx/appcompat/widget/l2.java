package androidx.appcompat.widget;

import android.media.AudioManager;

import androidx.appcompat.app.z_2;

/**
 * The AI module's audio route manager (AppCompatHolder.instance). FeatureAi.init gives it the
 * AudioManager (c) and registers its receiver (d). It routes the microphone through the earbuds'
 * SCO link while a screen captures speech (skipped in app record mode, appMode), plays answers on
 * the phone speaker in the alternate play type and through the earbuds in the default one, and
 * tells the screens whether earbuds are connected.
 */
public final class l2 {
    public final int kind;
    public AudioManager c;
    public Object d;
    // true in the app's own record mode: the phone microphone is used, so no SCO link is opened
    public boolean appMode;
    public boolean a2dpConnected;
    public boolean headsetConnected;
    public boolean scoOn;
    private boolean capturing;
    private boolean alternatePlay;
    private boolean paused;

    public l2(int kind) {
        this.kind = kind;
        this.d = new z_2(this);
    }

    /** Called by the receiver with AudioManager.EXTRA_SCO_AUDIO_STATE. */
    public void onScoState(int state) {
        scoOn = state == AudioManager.SCO_AUDIO_STATE_CONNECTED;
    }

    /** True while earbuds are connected as an A2DP or headset device (or their SCO link is up). */
    public boolean isConnected() {
        return a2dpConnected || headsetConnected || scoOn;
    }

    /** The AI features that need the earbuds ask this before they start. */
    public boolean isAuthorized() {
        return isConnected();
    }

    public boolean isActive() {
        return isConnected();
    }

    public boolean isReady() {
        return isConnected();
    }

    /** Starts speech capture: the microphone goes through the earbuds unless appMode is set. */
    public void startCapture() {
        capturing = true;
        applyRoute();
    }

    public void startSession() {
        startCapture();
    }

    public void start() {
        startCapture();
    }

    /** Ends speech capture and closes the SCO link. */
    public void stopCapture() {
        capturing = false;
        applyRoute();
    }

    public void stopSession() {
        stopCapture();
    }

    public void stop() {
        stopCapture();
    }

    /** Releases the route when a screen closes: no capture, default play type. */
    public void release() {
        capturing = false;
        alternatePlay = false;
        applyRoute();
    }

    public void k() {
        stopCapture();
    }

    /** Answers play through the earbuds (the default play type). */
    public void useDefaultPlayback() {
        alternatePlay = false;
        applyRoute();
    }

    public void useDefaultPlayType() {
        useDefaultPlayback();
    }

    public void applyDefaultPlayType() {
        useDefaultPlayback();
    }

    /** Answers play on the phone speaker (the alternate play type). */
    public void useAltPlayback() {
        alternatePlay = true;
        applyRoute();
    }

    public void useAlternatePlayType() {
        useAltPlayback();
    }

    public void applyAlternatePlayType() {
        useAltPlayback();
    }

    /** Holds playback: while paused the route is left to the system (no speaker, no SCO). */
    public void pause() {
        paused = true;
        applyRoute();
    }

    public void resume() {
        paused = false;
        applyRoute();
    }

    /** Applies the current route again, e.g. when a screen comes back or a device connects. */
    public void activate() {
        paused = false;
        applyRoute();
    }

    public void a() {
        activate();
    }

    private void applyRoute() {
        AudioManager audioManager = c;
        if (audioManager == null) {
            return;
        }
        boolean sco = capturing && !paused && !appMode && headsetConnected;
        if (sco) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            if (!audioManager.isBluetoothScoOn()) {
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
            }
        } else {
            if (audioManager.isBluetoothScoOn()) {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        audioManager.setSpeakerphoneOn(alternatePlay && !paused && !sco);
    }
}
