/*
 * Handles SparkChain ASR callbacks for one RtasrSession, turning recognized speech into RTASRData
 * records and translation requests. For each non-final result it reads only the transcriptions not
 * yet consumed, from session.segmentIndex on, joins their segment texts and picks the language
 * carried by the most segments. If that language is the speaker's voice code, the text becomes a
 * Role.A record translated into tranLanguage. If it is the other side's code, it becomes a Role.B
 * record translated back into language. Each record is sent through RtasrSession.notifyRtasrData
 * before its translation is requested from session.sessionLock, and a final result or an error
 * restarts the session.
 */
package com.selviro.ai.model;

import app.picture.AppContext;
import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.RTASRData;
import com.zqc.opencc.android.lib.ChineseConverter;
import app.audio.GsonHolder;
import app.audio.LogUtil;
import tts.LanguageItem;
import tts.VoiceCatalog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ASR 监听器
 * Handles ASR event callbacks
 */
public final class FreeTalkAsrListener implements AsrCallbacks {
    private static final String TAG_MODELIMPLIF = "FreeTalkModelImplIf";

    /**
     * The session is shared state: this listener advances its segmentIndex, reads its target
     * language and clears its running flag.
     */
    public final RtasrSession session;
    public final String language;
    public final String tranLanguage;

    public FreeTalkAsrListener(RtasrSession session, String language, String tranLanguage) {
        this.session = session;
        this.language = language;
        this.tranLanguage = tranLanguage;
    }

    @Override
    public void onResult(ASR.ASRResult result, Object usrTag) {


        int status = result.getStatus();
        LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult begin = " + result.getBegin());
        LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult end = " + result.getEnd());
        LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult status = " + status);
        LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult bestMatchText = " + result.getBestMatchText());
        LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult tag = " + usrTag);
        // Status 2 ends the current pass. running is cleared first so that session.translate's
        // running guard lets the restart through with the stored languages; translate also resets
        // segmentIndex to 0.
        if (status==2) {
            session.running = false;
            session.translate(session.language, session.targetLanguage, session.sourceLanguage);
        } else {
            // One id is made per result and given both to the notified record and to its
            // translation request.
            String resultId = TAG_MODELIMPLIF + System.currentTimeMillis();
            StringBuilder textSb = new StringBuilder();
            Map<String, Integer> lgCountMap = new HashMap<>();//语言和个数
            int maxCount = 0;
            String resultTextLang = null;

            List<Transcription> transcriptions = result.getTranscriptions();
            // Starts at the first transcription not yet consumed and advances segmentIndex for
            // each one read, so a transcription read in an earlier callback of the same pass is
            // not read again.
            for (int i = session.segmentIndex; i < transcriptions.size(); i++) {
                session.segmentIndex++;
                Transcription transcription = transcriptions.get(i);
                List<Segment> segments = transcription.getSegments();
                for (int j = 0; j < segments.size(); j++) {
                    Segment segment = segments.get(j);
                    String text = segment.getText();
                    String lg = segment.getLg();
                    textSb.append(text);
                    Integer num = lgCountMap.get(lg);
                    if (num == null) {
                        num = 1;
                    } else {
                        num++;
                    }
                    lgCountMap.put(lg, num);
                    // The strict > keeps the first language to reach a count when counts tie. E.g.
                    // with segments en, cn, cn: en reaches 1 first, cn ties at 1 without winning,
                    // then reaches 2 and is chosen.
                    if (num > maxCount) {
                        resultTextLang = lg;
                        maxCount = num;
                    }
                }
            }

            // Null only when no segment was read, in which case nothing is emitted.
            if (resultTextLang != null) {
                LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult language = " + language);
                LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult tranLanguage = " + tranLanguage);

                LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult resultTextLang = " + resultTextLang);
                LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult textSb = " + textSb);
                LogUtil.logDebug(TAG_MODELIMPLIF, "onASRResult lgCountMap = " + GsonHolder.gson.toJson(lgCountMap));
                // Both sides need a stream voice; a dominant language that matches neither voice
                // code is dropped.
                LanguageItem aLanguage = VoiceCatalog.findVoiceByCode(language, VoiceCatalog.getStreamVoices());
                LanguageItem bLanguage = VoiceCatalog.findVoiceByCode(tranLanguage, VoiceCatalog.getStreamVoices());
                if (aLanguage != null && bLanguage != null) {
                    String text = textSb.toString();
                    // Speech in the speaker's language becomes Role.A. Its text goes through
                    // ChineseConverter according to session.targetLanguage, is notified, then is
                    // translated from language to tranLanguage.
                    if (resultTextLang.equals(aLanguage.code)) {
                        if (session.targetLanguage.equals("zh-Hant")) {
                            text = ChineseConverter.a(AppContext.context, 5, text);
                        } else if (session.targetLanguage.equals("zh-TW")) {
                            text = ChineseConverter.a(AppContext.context, 6, text);
                        }
                        RTASRData rtasrData = new RTASRData(Role.A.name(), resultId, 2, language, text, 0,
                                tranLanguage, "");
                        RtasrSession.notifyRtasrData(session, rtasrData);

                        // 调用带监听器的翻译方法
                        session.sessionLock.translateWithListener(resultId, language, tranLanguage, text,
                                new TranslateResultCallback(this, rtasrData, 0)
                        );
                    } else if (resultTextLang.equals(bLanguage.code)) {
                        // The B side picks its ChineseConverter call from this listener's
                        // tranLanguage and translates back from tranLanguage to language.
                        if (tranLanguage.equals("zh-Hant")) {
                            text = ChineseConverter.a(AppContext.context, 5, text);
                        } else if (tranLanguage.equals("zh-TW")) {
                            text = ChineseConverter.a(AppContext.context, 6, text);
                        }
                        RTASRData rtasrData = new RTASRData(Role.B.name(), resultId, 2, tranLanguage, text,
                                0, language, "");
                        RtasrSession.notifyRtasrData(session, rtasrData);

                        // 调用带监听器的翻译方法
                        session.sessionLock.translateWithListener(resultId, tranLanguage, language, text,
                                new TranslateResultCallback(this, rtasrData, 1)
                        );
                    }
                }
            }
        }
    }

    @Override
    public void onError(ASR.ASRError error, Object usrTag) {
        // An error clears running so the session's translate guard will not refuse a later
        // restart, then calls session.start().
        LogUtil.logDebug(TAG_MODELIMPLIF, "ASR.ASRError error "+error.getCode());
        session.running = false;
        session.start();
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onRecordVolume(double v, int i) {
    }
}
