/*
 * Handles every event from an AST streaming session started in ModelStartTask mode 0 and pushes
 * the results into the shared RtasrModelImpl. Recognition results become RTASRData and are sent
 * through notifyResult. A finished one is kept as lastData so a later translation event can fill
 * in its translated text and be re-sent. Speech audio is written to the model's chunk writer when
 * autoPlay is set. Any event flagged as the end clears started, and errors are reported to
 * finishCallback except for one code.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.ast.AST;
import com.iflytek.sparkchain.core.ast.ASTCallbacks;
import com.jieli.bluetooth.tool.callback.CallbackAdapter;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;
import app.picture.StringUtils2;
import app.audio.AudioChunkWriter;
import app.audio.LogUtil;

import java.util.UUID;

public final class RtasrAstCallbacks implements ASTCallbacks {
    
    public final RtasrModelImpl model;

    public final String srcLang;

    public final String dstLang;
    
    public final String sessionId;

    public RtasrAstCallbacks(RtasrModelImpl model, String sessionId, String srcLang, String dstLang) {
        this.model = model;
        this.sessionId = sessionId;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
    }

    @Override
    public final void onError(AST.ASTError error, Object tag) {
        LogUtil.logDebug("RTASRModelImplAST", "errorcode: " + error.getCode());
        LogUtil.logDebug("RTASRModelImplAST", "errordesc: " + error.getDesc());
        LogUtil.logDebug("RTASRModelImplAST", "errortag: " + ((String) tag));
        // Stays 0 if the code is not numeric, so a non-numeric code is still reported, with code
        // 0.
        int errorCode = 0;
        RtasrModelImpl model = this.model;
        model.started = false;
        try {
            errorCode = Integer.parseInt(error.getCode());
        } catch (NumberFormatException e) {
            LogUtil.logError("RTASRModelImplAST", "errorcode: " + error.getCode());
        }
        // Errors with code 37010 only clear started and are not passed to finishCallback.
        if (errorCode != 37010) {
            ErrorMsg errorMsg = new ErrorMsg("RTASRModelImplAST", errorCode, error.getDesc());
            ResultCallback resultCallback = model.finishCallback;
            if (resultCallback != null) {
                resultCallback.onResult(errorMsg);
            }
        }
    }

    @Override
    public final void onResult(AST.ASTResult result, Object obj) {
        String type = result.getResType();
        String sid = this.sessionId;
        LogUtil.logDebug("RTASRModelImplAST", "-----------------------------------");
        LogUtil.logDebug("RTASRModelImplAST", "resType: " + type);
        LogUtil.logDebug("RTASRModelImplAST", "isEnd: " + result.getIsEnd());
        LogUtil.logDebug("RTASRModelImplAST", "sid: " + sid);
        LogUtil.logDebug("RTASRModelImplAST", "tag: " + obj);
        // The result type selects the branch; types other than asr, trans and tts reach only the
        // end check below.
        if ("asr".equals(type)) {
            RtasrModelImpl model = this.model;
            String data = (String) obj;
            String sourceLanguage = this.srcLang;
            String targetLanguage = this.dstLang;
            int status = result.getStatus();
            String text = result.getData();
            LogUtil.logDebug("RTASRModelImplAST", "asr status: " + status);
            LogUtil.logDebug("RTASRModelImplAST", "asr data: " + text);
            RTASRData rtasrData = new RTASRData(data, sid, status, sourceLanguage, text, 0, targetLanguage, "");
            // Only a status-2 result gets a fresh random pid and becomes lastData, so translations
            // attach to the latest finished segment.
            if (status == 2) {
                rtasrData.setPid(UUID.randomUUID().toString());
                model.lastData = rtasrData;
            }
            // Every recognition result is notified, whether partial or finished.
            model.notifyResult(rtasrData);
            // finished Cantonese results, except for Mandarin/Cantonese pairs, get an extra request
            if (!("cn".equals(sourceLanguage) && "cn_cantonese".equals(targetLanguage))
                    && !("cn".equals(targetLanguage) && "cn_cantonese".equals(sourceLanguage))
                    && ("cn_cantonese".equals(sourceLanguage) || "cn_cantonese".equals(targetLanguage))
                    && rtasrData.getDataState() == 2) {
                // The text is normalized first, and an empty result sends no request.
                String proData = StringUtils2.normalize(rtasrData.getData());
                if (!StringUtils2.isEmpty(proData)) {
                    model.audioBuffer.translateWithCallback(sid, sourceLanguage, targetLanguage, proData, new CallbackAdapter(model, 12, rtasrData));
                }
            }
        } else if ("trans".equals(type)) {
            RtasrModelImpl model2 = this.model;
            AST.ASTTransResult transResult = result.getTransResult();
            if (transResult != null) {
                String srcText = transResult.getSrc();
                String dstText = transResult.getDst();
                String from = transResult.getFrom();
                String to = transResult.getTo();
                int transType = transResult.getType();
                boolean isTransEnd = transResult.isEnd();
                LogUtil.logDebug("RTASRModelImplAST", "trans src: " + srcText);
                LogUtil.logDebug("RTASRModelImplAST", "trans dst: " + dstText);
                LogUtil.logDebug("RTASRModelImplAST", "trans from: " + from);
                LogUtil.logDebug("RTASRModelImplAST", "trans to: " + to);
                LogUtil.logDebug("RTASRModelImplAST", "trans type: " + transType);
                LogUtil.logDebug("RTASRModelImplAST", "trans end: " + isTransEnd);
                // With no finished segment stored yet, a translation event is dropped.
                RTASRData lastData = model2.lastData;
                if (lastData != null) {
                    // The stored object itself is changed and sent again, so the listener receives
                    // the same instance a second time, now with dataState 0, tranState 2 and the
                    // translated text.
                    lastData.setDataState(0);
                    model2.lastData.setTranState(2);
                    model2.lastData.setTransData(dstText);
                    model2.notifyResult(model2.lastData);
                }
            }
        } else if ("tts".equals(type)) {
            RtasrModelImpl model3 = this.model;
            AST.ASTTtsResult ttsResult = result.getTtsResult();
            if (ttsResult != null) {
                int status = ttsResult.getStatus();
                byte[] audioData = ttsResult.getAudio();
                int audioLen = ttsResult.getLen();
                LogUtil.logDebug("RTASRModelImplAST", "tts status: " + status);
                LogUtil.logDebug("RTASRModelImplAST", "tts audio len: " + audioLen);
                // Audio is written only when autoPlay is set; otherwise it is logged and
                // discarded.
                if (model3.autoPlay) {
                    // write the audio in pieces of at most the writer's chunk size
                    int len = audioData.length;
                    AudioChunkWriter audioChunkWriter = model3.chunkWriter;
                    // The chunk length is the writer's maximum, capped at the audio length, and
                    // the split uses the array's length rather than the reported len.
                    int chunkSize = Math.min(audioChunkWriter.maxChunkSize, len);
                    // Ceiling division; for example 2500 bytes with a maximum of 1024 gives 3
                    // chunks, and empty audio gives 0 chunks, so nothing is written.
                    int chunks = (chunkSize == 0) ? 0 : (len % chunkSize == 0 ? len / chunkSize : (len / chunkSize) + 1);
                    // Continuing the example, the last chunk is 2500 - 2048 = 452 bytes, so the
                    // writes are (0,1024), (1024,1024) and (2048,452).
                    int lastLen = len - (chunkSize * (chunks - 1));
                    for (int i = 0; i < chunks; i++) {
                        if (i == chunks - 1) {
                            audioChunkWriter.write((chunkSize * i), lastLen, audioData);
                        } else {
                            audioChunkWriter.write((chunkSize * i), chunkSize, audioData);
                        }
                    }
                }
                if (3 == status) {
                    LogUtil.logDebug("RTASRModelImplAST", "TTS synthesis completed");
                }
            }
        }
        // Checked for every result type, so an end flag on any event marks the session as no
        // longer started.
        if (result.getIsEnd() == 1) {
            this.model.started = false;
        }
    }
}
