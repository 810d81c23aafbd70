/*
 * Reacts to audio-focus changes for one of several players, and kind chooses which one. The target
 * is cast to the class that kind expects, so kind and target must match or the first callback
 * throws ClassCastException. Kind 0, kind 2 and the default branch act only on transient or
 * permanent loss: they stop playback, release the player or flush the PCM stream. Kind 1 passes
 * every change unfiltered to MediaPlayManager.handleFocusChange. In the other branches, focus
 * changes that allow ducking match no case and do nothing.
 */
package app.callback2;

import android.media.AudioManager;

import com.dalravik.shesheng.manager.MediaPlayManager;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.model.MsAstRtasrModelImpl;
import com.selviro.ai.ui.QhPsActivity;

import app.audio.LogUtil;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int kind;
    /**
     * Declared as Object so one class can serve every kind; its real type is set by the kind
     * passed alongside it.
     */
    public final Object target;

    public AudioFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        int focus = focusChange;
        switch (kind) {
            case 0:
                {
                    QhPsActivity activity = (QhPsActivity) target;
                    final int initialType = QhPsActivity.initialType;
                    switch (focus) {
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            activity.stopPlayback();
                            break;
                    }
                }
                break;
            case 1:
                MediaPlayManager.handleFocusChange((MediaPlayManager) target, focusChange);
                break;
            case 2:
                {
                    AiChatCallModelImplSpark callModelImplSpark = (AiChatCallModelImplSpark) target;
                    switch (focus) {
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            callModelImplSpark.releasePlayer();
                            break;
                    }
                }
                break;
            default:
                {
                    // Every kind other than 0, 1 and 2 ends up here, so such a listener must be
                    // built with an MsAstRtasrModelImpl target.
                    MsAstRtasrModelImpl msAstRtasrModelImpl = (MsAstRtasrModelImpl) target;
                    switch (focus) {
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            msAstRtasrModelImpl.flushPcmStream();
                            break;
                        // Regaining focus only writes a log entry; nothing that was flushed on
                        // loss is restarted here.
                        case AudioManager.AUDIOFOCUS_GAIN:
                            LogUtil.logDebug("RTASRModelImplMsAST", "Audio focus gained");
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            break;
                    }
                }
                break;
        }
    }
}
