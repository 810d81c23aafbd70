/*
 * Starts one of three streaming recognition and translation paths on a background thread, chosen
 * by mode. Mode 0 configures an AST engine on an RtasrModelImpl, with optional translation and
 * speech output. Mode 1 configures an RTASR engine on a RecordModel. Any other mode runs on an
 * RtasrModelImpl2 and uses RTASR for Uyghur or Tibetan on either side, or hands off to its
 * startAsr otherwise. Each path registers its callbacks before starting the engine. On a zero
 * return it records a start time, starts the model's timer and starts and binds
 * AudioRecordService. On any other return it clears the model's running flag and reports an
 * ErrorMsg with code -1.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import com.iflytek.sparkchain.core.asr.RegionType;
import com.iflytek.sparkchain.core.ast.AST;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.umeng.analytics.pro.AnalyticsLogger;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;
import com.selviro.ai.service.AudioRecordService;
import app.picture.StringUtils2;
import tts.VoiceCatalog;
import app.audio.LogUtil;

public final class ModelStartTask implements Runnable {

    /**
     * Selects the branch in run, and the branch casts model to a matching concrete type, so the
     * mode and the model's class must agree or run throws ClassCastException.
     */
    public final int mode;

    public final RtasrModel model;

    public final String srcLang;

    public final String dstLang;

    public final boolean enableTranslation;

    public final String sessionId;

    /**
     * Convenience form for a RecordModel that always uses mode 1.
     */
    public ModelStartTask(RecordModel model, String srcLang, String dstLang, boolean enableTranslation, String sessionId) {
        this.mode = 1;
        this.model = model;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.enableTranslation = enableTranslation;
        this.sessionId = sessionId;
    }

    /**
     * The caller picks the mode and must pass a model of the class that mode's branch casts to.
     */
    public ModelStartTask(RtasrModel model, String srcLang, String dstLang, String sessionId, boolean enableTranslation, int mode) {
        this.mode = mode;
        this.model = model;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.sessionId = sessionId;
        this.enableTranslation = enableTranslation;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RtasrModelImpl rtasrModel = (RtasrModelImpl) this.model;
                String srcLang = this.srcLang;
                String dstLang = this.dstLang;
                String sessionId = this.sessionId;
                boolean enableTranslation = this.enableTranslation;
                // Every run of this branch replaces the model's engine with a new AST instance, so
                // a second run drops the reference to the first.
                rtasrModel.astEngine = new AST(RegionType.SG_TYPE);
                int defaultMode = Key.defaultMode;
                AppConfig appConfig = AppConfigHolder.appConfig;
                boolean isOverseas = appConfig.isOverseas;
                String appSecret = SecretKeyManager.appSecret;
                SecretKeyManager keyManager = SecretKeyCacheHolder.store;
                // The three credential values are read through the key manager and set as engine
                // parameters before callbacks are registered and the engine starts.
                String appId = keyManager.decryptWithSecretId("ifly_ast_app_id_oversea");
                String apiKey = keyManager.decryptWithSecretId("ifly_ast_access_key_oversea");
                String apiSecret = keyManager.decryptWithSecretId("ifly_ast_access_secret_oversea");
                rtasrModel.astEngine.setParams("ast_appid", appId);
                rtasrModel.astEngine.setParams("ast_apikey", apiKey);
                rtasrModel.astEngine.setParams("ast_apisecret", apiSecret);
                RtasrAstCallbacks callbacks = new RtasrAstCallbacks(rtasrModel, srcLang, dstLang, sessionId);
                rtasrModel.astEngine.registerCallbacks(callbacks);
                // Translation parameters are added only when translation is enabled and sessionId
                // is non-empty; otherwise the engine starts without a target language.
                if (enableTranslation && !StringUtils2.isEmpty(sessionId)) {
                    rtasrModel.astEngine.setParams("target_lang", sessionId);
                    rtasrModel.astEngine.setParams("trans_type", "normal");
                }
                // Speech output requires the same two conditions plus the model's enabled flag, so
                // a disabled model gets translation without audio.
                if (rtasrModel.enabled && enableTranslation && !StringUtils2.isEmpty(sessionId)) {
                    rtasrModel.astEngine.setParams("use_tts", "true");
                    rtasrModel.astEngine.setParams("tts_target_lang", sessionId);
                    rtasrModel.astEngine.setParams("tts_speed", appConfig.pendingServerType);
                    // The speaker map pairs the language with its voice name, for example a value
                    // "x" whose catalog voice is "v" gives "x-v".
                    String secretId = sessionId + "-" + VoiceCatalog.getVoiceName(sessionId);
                    rtasrModel.astEngine.setParams("tts_speaker_map", secretId);
                    LogUtil.logDebug("RTASRModelImplAST", "tts_speaker_map = " + secretId);
                }
                rtasrModel.astEngine.setParams("eng_vad_mdn", 2);
                LogUtil.logInfo("RTASRModelImplAST", "lang = " + dstLang + " tranLanguage = " + sessionId + " enableTTS = " + rtasrModel.enabled);
                // The wideband opus format and the 16000 sample rate are fixed for this path.
                int ret = rtasrModel.astEngine.start(dstLang, "opus-wb", 16000, srcLang);
                AnalyticsLogger.logCode(ret, "mAST.start ret: ", "RTASRModelImplAST");
                // Only a zero return counts as success; the start time is recorded before the
                // timer starts so the timer measures from this moment.
                if (ret == 0) {
                    rtasrModel.startTime = System.currentTimeMillis();
                    rtasrModel.startTimer();
                    Intent intent = new Intent(rtasrModel.context, AudioRecordService.class);
                    rtasrModel.context.startService(intent);
                    rtasrModel.context.bindService(intent, rtasrModel.serviceConnection, Context.BIND_AUTO_CREATE);
                    // Recording begins here only if the model already has its recording flag set
                    // and a service reference; otherwise this branch only starts and binds the
                    // service.
                    if (rtasrModel.recording && rtasrModel.recordService != null) {
                        rtasrModel.recordService.startRecording();
                        break;
                    }
                } else {
                    // On failure started is cleared so the model no longer counts as running, and
                    // finishCallback, if set, receives the error.
                    rtasrModel.started = false;
                    ErrorMsg errorMsg = new ErrorMsg("RTASRModelImplAST", -1, AnalyticsLogger.formatCode(ret, "run error: "));
                    if (rtasrModel.finishCallback != null) {
                        rtasrModel.finishCallback.onResult(errorMsg);
                        return;
                    }
                    return;
                }
                break;
            case 1:
                RecordModel recordModel = (RecordModel) this.model;
                String srcLang2 = this.srcLang;
                String dstLang2 = this.dstLang;
                boolean enableTranslation2 = this.enableTranslation;
                String sessionId2 = this.sessionId;
                recordModel.rtasr = new RTASR(Key.getIflyRtasrKey());
                recordModel.rtasr.registerCallbacks(new RtasrResultCallback(recordModel, srcLang2, dstLang2, enableTranslation2, sessionId2));
                // Traditional Chinese tags are mapped to "cn" before being passed to the engine;
                // for example "zh-TW" becomes "cn" while "en" is passed unchanged.
                String lang = "zh-Hant".equals(srcLang2) || "zh-TW".equals(srcLang2) ? "cn" : srcLang2;
                recordModel.rtasr.lang(lang);
                recordModel.rtasr.transType("normal");
                recordModel.rtasr.vadMdn(2);
                // needRole selects role type 2; otherwise 0 is passed.
                recordModel.rtasr.roleType(recordModel.needRole ? 2 : 0);
                // Translation settings are added only when enabled, and the target language goes
                // through the same Traditional Chinese mapping as the source.
                if (enableTranslation2) {
                    recordModel.rtasr.transStrategy(2);
                    String tranLang = "zh-Hant".equals(dstLang2) || "zh-TW".equals(dstLang2) ? "cn" : dstLang2;
                    recordModel.rtasr.targetLang(tranLang);
                }
                LogUtil.logInfo("RTASRModelImplIf", new StringBuilder("lang = ").append(srcLang2).append(" tranLanguage = ").append(dstLang2).append(" isEnableVoiceSeparation = ").append(recordModel.needRole).toString());
                // The session id given to start is the one also passed to RtasrResultCallback, so
                // results can be tied to this session.
                int ret2 = recordModel.rtasr.start(sessionId2);
                AnalyticsLogger.logCode(ret2, "mRTASR.start ret:", "RTASRModelImplIf");
                if (ret2 == 0) {
                    recordModel.lastResumeTime = System.currentTimeMillis();
                    recordModel.startTimer();
                    Intent intent2 = new Intent(recordModel.context, AudioRecordService.class);
                    recordModel.context.startService(intent2);
                    recordModel.context.bindService(intent2, recordModel.serviceConnection, Context.BIND_AUTO_CREATE);
                    // As in mode 0, recording starts immediately only when the service is already
                    // bound and its reference is set.
                    if (recordModel.serviceBound && recordModel.audioService != null) {
                        recordModel.audioService.startRecording();
                        return;
                    }
                    return;
                }
                // A non-zero start clears running and reports the error to textListener when one
                // is set.
                recordModel.running = false;
                ErrorMsg errorMsg2 = new ErrorMsg("RTASRModelImplIf", -1, AnalyticsLogger.formatCode(ret2, "run error:"));
                if (recordModel.textListener != null) {
                    recordModel.textListener.onResult(errorMsg2);
                    return;
                }
                return;
            default:
                // Languages are passed to the engine unchanged here, without the Traditional
                // Chinese mapping used in mode 1.
                RtasrModelImpl2 rtasrModelImpl2 = (RtasrModelImpl2) this.model;
                String srcLang3 = this.srcLang;
                String dstLang3 = this.dstLang;
                String sessionId3 = this.sessionId;
                boolean enableTranslation3 = this.enableTranslation;
                // Uyghur and Tibetan go through RTASR, everything else through startAsr
                if (StringUtils2.isEqual(srcLang3, "cn_uyghur") ||
                        StringUtils2.isEqual(srcLang3, "cn_tibetan") || StringUtils2.isEqual(dstLang3, "cn_uyghur") ||
                        StringUtils2.isEqual(dstLang3, "cn_tibetan")) {
                    // The model's own sessionId is read before the new engine is built and is
                    // handed to the callbacks together with the task's session id.
                    String stat = rtasrModelImpl2.sessionId;
                    // started is set before start is called, while a failed start clears running
                    // instead.
                    rtasrModelImpl2.started = true;
                    rtasrModelImpl2.rtasr = new RTASR(Key.getIflyRtasrKey());
                    rtasrModelImpl2.rtasr.registerCallbacks(new RtAsrCallbacks(rtasrModelImpl2, sessionId3, stat, srcLang3, dstLang3));
                    rtasrModelImpl2.rtasr.lang(srcLang3);
                    rtasrModelImpl2.rtasr.transType("normal");
                    rtasrModelImpl2.rtasr.vadMdn(2);
                    if (enableTranslation3) {
                        rtasrModelImpl2.rtasr.transStrategy(2);
                        rtasrModelImpl2.rtasr.targetLang(dstLang3);
                    }
                    // start uses the task's session id, not the model's sessionId read above.
                    int ret3 = rtasrModelImpl2.rtasr.start(sessionId3);
                    AnalyticsLogger.logCode(ret3, "rtasr.start ret:", "RTASRModelImplIfAll");
                    if (ret3 == 0) {
                        rtasrModelImpl2.startTime = System.currentTimeMillis();
                        rtasrModelImpl2.startTimer();
                        // On success this path binds the record service through the model's own
                        // helper instead of starting it inline as the other modes do.
                        rtasrModelImpl2.bindRecordService();
                        return;
                    }
                    rtasrModelImpl2.running = false;
                    ErrorMsg errorMsg3 = new ErrorMsg("RTASRModelImplIfAll", -1, AnalyticsLogger.formatCode(ret3, "run error:"));
                    if (rtasrModelImpl2.partialListener != null) {
                        rtasrModelImpl2.partialListener.onResult(errorMsg3);
                        return;
                    }
                    return;
                }
                // Any language pair that is not Uyghur or Tibetan on either side is delegated
                // entirely, along with the model's sessionId.
                rtasrModelImpl2.startAsr(rtasrModelImpl2.sessionId, sessionId3, srcLang3, dstLang3);
                return;
        }
    }
}
