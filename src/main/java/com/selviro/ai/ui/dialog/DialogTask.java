/*
 * Runs the queued and timed steps of VoiceAssistantDialog, chosen by kind. Kind 0 tears down the
 * session, recording and recognizer. Kind 1 builds and starts the real-time recognizer and the
 * recording. Kind 2 closes the dialog on idle timeout. Any other kind speaks a fixed string and
 * queues kind 1 again if recognition is not running. Kinds 0 and 1 are run on the dialog's
 * single-thread executor, so a start and a teardown never run at the same time.
 */
package com.selviro.ai.ui.dialog;

import com.iflytek.sparkchain.core.asr.RegionType;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.R;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;

import app.audio.LogUtil;
import constants.RecordModeConstants;
import tts.LanguageItem;
import tts.VoiceCatalog;

public final class DialogTask implements Runnable {
    public final int kind;
    public final VoiceAssistantDialog owner;

    public DialogTask(VoiceAssistantDialog voiceAssistantDialog, int i) {
        this.kind = i;
        this.owner = voiceAssistantDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VoiceAssistantDialog voiceAssistantDialog = this.owner;
                voiceAssistantDialog.session.stop();
                TtsManagerHolder.instance.setListener(null);
                voiceAssistantDialog.recognizer.recording = false;
                RTASR rtasr = voiceAssistantDialog.asr;
                if (rtasr != null) {
                    // A failure in stop is logged and swallowed, and asr is set to null either
                    // way, so the field never keeps a stopped recognizer.
                    try {
                        rtasr.stop();
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("stopASR ERROR "), "VoiceAssistantOverseaDialogFragment");
                    }
                    voiceAssistantDialog.asr = null;
                }
                return;
            case 1:
                VoiceAssistantDialog voiceAssistantDialog2 = this.owner;
                // A recognizer is built only while recognizing is false. onError and the
                // end-of-stream result reset that flag, so a kind 1 run during a live stream only
                // restarts the recording.
                if (!voiceAssistantDialog2.recognizing) {
                    voiceAssistantDialog2.recognizing = true;
                    AppConfig appConfig = AppConfigHolder.appConfig;
                    if (appConfig.serverType == RecordModeConstants.EU_SERVER) {
                        voiceAssistantDialog2.asr = new RTASR(null, RegionType.EU_TYPE);
                    } else {
                        voiceAssistantDialog2.asr = new RTASR(null, RegionType.SG_TYPE);
                    }
                    voiceAssistantDialog2.asr.registerCallbacks(new RecognizerCallbacks(voiceAssistantDialog2));
                    // Settings come from the open voice with code "cn". If none is found, the
                    // recognizer is created and gets callbacks but is not started here, and
                    // asrStarted keeps its old value.
                    LanguageItem findVoiceByCode = VoiceCatalog.findVoiceByCode("cn", VoiceCatalog.getOpenVoices());
                    if (findVoiceByCode != null) {
                        voiceAssistantDialog2.asr.lang(findVoiceByCode.language);
                        voiceAssistantDialog2.asr.OstAccent(findVoiceByCode.accent);
                        voiceAssistantDialog2.asr.OstDomain(findVoiceByCode.domain);
                        voiceAssistantDialog2.asr.vadMdn(2);
                        voiceAssistantDialog2.asr.OstDwa("wpgs");
                        // Speex encoding is set only for SPEEX_SERVER; other server types set no
                        // encoding here.
                        if (appConfig.serverType == RecordModeConstants.SPEEX_SERVER) {
                            voiceAssistantDialog2.asr.OstEncoding("speex");
                        }
                        LogUtil.logInfo("VoiceAssistantOverseaDialogFragment", "lang = cn");
                        int start = voiceAssistantDialog2.asr.start("VoiceAssistantOverseaDialogFragment");
                        a0_2.n(start, "mRTASR.start ret:", "VoiceAssistantOverseaDialogFragment");
                        // asrStarted records whether start returned 0, and the default kind reads
                        // it to decide whether to queue another start.
                        if (start == 0) {
                            voiceAssistantDialog2.asrStarted = true;
                        } else {
                            voiceAssistantDialog2.asrStarted = false;
                        }
                    }
                }
                // Recording starts on every kind 1 run, even when no new recognizer was built.
                voiceAssistantDialog2.recognizer.startRecording();
                return;
            case 2:
                VoiceAssistantDialog voiceAssistantDialog3 = this.owner;
                // If the fragment is no longer added, a timeout arriving afterwards does nothing.
                if (voiceAssistantDialog3.isAdded()) {
                    voiceAssistantDialog3.dismiss();
                    return;
                }
                return;
            default:
                VoiceAssistantDialog voiceAssistantDialog4 = this.owner;
                // Example: stopListening posts this task, and the string is spoken. If the
                // recognizer had ended (asrStarted false), a kind 1 task is queued so listening
                // resumes. Otherwise the running stream is left alone.
                TtsManagerHolder.instance.speak("VoiceAssistantOverseaDialogFragment", voiceAssistantDialog4.getString(R.string.wshyre), "cn");
                if (voiceAssistantDialog4.asrStarted) {
                    return;
                }
                voiceAssistantDialog4.executor.execute(new DialogTask(voiceAssistantDialog4, 1));
                return;
        }
    }
}
