/*
 * Handles streaming ASR results for FreeTalkModelImplOversea and turns each batch of new
 * transcriptions into RTASRData for one of two speakers. It joins the text of transcriptions not
 * yet seen, tracked by the owner's resultIndex, and picks the language that appears in the most
 * segments. It then compares that language with the ASR language of the source and target voice
 * entries. A source match becomes speaker A, translated to the target; a target match becomes
 * speaker B, translated back. The original text goes out through notifyData at once and is then
 * passed to the owner's textBuffer for translation. Status 2 calls translate again; an error
 * clears recognizing and calls the owner's start.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.RTASRData;
import com.zqc.opencc.android.lib.ChineseConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.picture.AppContext;
import tts.LanguageItem;
import tts.VoiceCatalog;

public final
class TranslationAsrCallback
        implements AsrCallbacks {

    public final FreeTalkModelImplOversea owner;

    public final String language;

    public final String tranLanguage;

    public TranslationAsrCallback(FreeTalkModelImplOversea owner, String language, String tranLanguage) {

        this.owner = owner;
        this.language = language;
        this.tranLanguage = tranLanguage;
    }

    @Override
    public final void onBeginOfSpeech() {
        // nothing to do
    }

    @Override
    public final void onEndOfSpeech() {
        // nothing to do
    }

    @Override
    public final void onResult(ASR.ASRResult result, Object usrContext) {

        final int status = result.getStatus();

        LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult begin = " + result.getBegin());
        LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult end = " + result.getEnd());
        LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult status = " + status);

        LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult bestMatchText = " + result.getBestMatchText());
        LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult tag = " + usrContext);

        // Status 2 ends this recognition. recognizing must be cleared first because translate
        // ignores calls while it is set. translate then reuses the owner's stored session id and
        // languages and resets resultIndex.
        if (status == 2) {

            this.owner.recognizing = false;

            this.owner.translate(this.owner.sessionId, this.owner.language, this.owner.tranLanguage);

            return;
        }

        // A new id per result, built from the current time and shared by the original and its
        // translation.
        final String sessionId = "FreeTalkModelImplIfOversea" + System.currentTimeMillis();

        final StringBuilder textSb = new StringBuilder();

        final Map<String, Integer> lgCountMap = new HashMap<>();

        final List<Transcription> transcriptions = result.getTranscriptions();

        final int size = transcriptions.size();

        String resultTextLang = null;

        int maxCount = 0;

        // Starting at resultIndex skips transcriptions handled in earlier callbacks. The index
        // advances even when no data is sent for this batch. Example: with resultIndex 2 and 5
        // transcriptions, only indexes 2 to 4 are read and resultIndex becomes 5.
        for (int index = this.owner.resultIndex; index < size; index++) {

            this.owner.resultIndex++;

            final Transcription transcription = transcriptions.get(index);

            List<Segment> segmentList = transcription.getSegments();

            for (int segIndex = 0, n = segmentList.size(); segIndex < n; ++segIndex) {

                final Segment seg = segmentList.get(segIndex);

                final String segTextContent = seg.getText();
                final String segLgContent = seg.getLg();

                textSb.append(segTextContent);

                final Integer value = lgCountMap.get(segLgContent);

                final int currentCount = (value == null) ? 1 : value + 1;

                lgCountMap.put(segLgContent, currentCount);

                // 按照次数统计语种，选取出现最多的语种
                if (currentCount > maxCount) {
                    // Because the comparison is strict, a tie keeps the language that reached the
                    // count first. Example: segments en, zh, zh, en give en 1 (chosen), zh 1 (no
                    // change), zh 2 (zh chosen), en 2 (tie, no change), so zh wins.
                    resultTextLang = segLgContent;

                    // 更新历史最多统计次数
                    maxCount = currentCount;
                }
            }
        }

        // Stays null when no new segment was read, and then nothing is sent.
        if (resultTextLang != null) {

            LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult language = " + this.language);
            LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult tranLanguage = " + this.tranLanguage);
            LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult resultTextLang = " + resultTextLang);
            LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult textSb = " + textSb);
            LogUtil.logDebug("FreeTalkModelImplIfOversea", "onASRResult lgCountMap = " + GsonHolder.gson.toJson(lgCountMap));

            // Both languages must be found in the stream voice list; if either is missing, the
            // text is dropped.
            final LanguageItem item
                    = VoiceCatalog.findVoiceByCode(this.language, VoiceCatalog.getStreamVoices());

            final LanguageItem tranItem
                    = VoiceCatalog.findVoiceByCode(this.tranLanguage, VoiceCatalog.getStreamVoices());

            if (item != null && tranItem != null) {

                final String content = textSb.toString();

                // The detected language is compared with each voice entry's asrLanguage, not with
                // the app's language codes. A result that matches neither is dropped.
                if (resultTextLang.equals(item.asrLanguage)) {

                    String contentCopy;

                    // The conversion is chosen from owner.language, the value stored by translate,
                    // while the data uses this callback's language field.
                    if (this.owner.language.equals("zh-Hant")) {
                        contentCopy
                                = ChineseConverter.a(AppContext.context, 5, content);
                    } else if (this.owner.language.equals("zh-TW")) {
                        contentCopy
                                = ChineseConverter.a(AppContext.context, 6, content);
                    } else {
                        contentCopy = content;
                    }

                    // Speaker A: the original text in the source language, with the target
                    // recorded as its translation language.
                    final RTASRData data
                            = new RTASRData(
                            Role.A.name(),
                            sessionId,
                            2,
                            this.language,
                            contentCopy,
                            0,
                            this.tranLanguage,
                            "");

                    FreeTalkModelImplOversea.notifyData(this.owner, data);

                    // The original is published before translation starts.
                    // TranslateResultCallback2 receives the same data object and branch index 0.
                    this.owner.textBuffer.translateWithListener(
                            sessionId,
                            language,
                            tranLanguage,
                            contentCopy,
                            new TranslateResultCallback2(this, data, 0));
                }
                // 等于目标语言，被翻译
                else if (resultTextLang.equals(tranItem.asrLanguage)) {

                    String contentCopy;

                    if (this.tranLanguage.equals("zh-Hant")) {
                        contentCopy
                                = ChineseConverter.a(AppContext.context, 5, content);
                    } else if (this.tranLanguage.equals("zh-TW")) {
                        contentCopy
                                = ChineseConverter.a(AppContext.context, 6, content);
                    } else {
                        contentCopy = content;
                    }

                    // Speaker B: the two languages swap roles, so B's speech is translated back
                    // into the source language.
                    final RTASRData data
                            = new RTASRData(
                            Role.B.name(),
                            sessionId,
                            2,
                            this.tranLanguage,
                            contentCopy,
                            0,
                            this.language,
                            "");

                    FreeTalkModelImplOversea.notifyData(this.owner, data);

                    // Index 1 marks the target-language branch for TranslateResultCallback2.
                    this.owner.textBuffer.translateWithListener(
                            sessionId,
                            tranLanguage,
                            language,
                            contentCopy,
                            new TranslateResultCallback2(this, data, 1));
                }
            }
        }
    }

    @Override
    public final void onError(ASR.ASRError error, Object usrContext) {

        LogUtil.logDebug("FreeTalkModelImplIfOversea", "ASR.ASRError error " + error.getCode());

        // Clearing recognizing lets a later translate call be accepted. start then queues
        // AsrStopRunnable on the owner's executor.
        this.owner.recognizing = false;

        this.owner.start();
    }

    @Override
    public final void onRecordVolume(double volume, int beginPos) {
        // nothing to do
    }
}
