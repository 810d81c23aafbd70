/*
 * Turns each real-time recognition result for a RecordModel into an RTASRData and passes it to the
 * model's resultListener through RecordModel.notifyResult. Source and translated text are
 * converted for the zh-Hant and zh-TW codes. While the model's needRole is set, a speaker role is
 * read from the raw JSON. A sentence id is kept in the model's pid across results, so the partial,
 * final and translation results of one sentence share one id. For Cantonese pairs that involve
 * none of cn, zh-Hant or zh-TW, each finished sentence is then sent to the model's translator.
 * Errors only clear the model's running flag.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.jieli.bluetooth.tool.callback.g_2;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.response.RTASRRawData;
import com.selviro.ai.data.response.RTASRRawResult;
import com.zqc.opencc.android.lib.ChineseConverter;

import java.util.UUID;

import app.picture.AppContext;
import app.picture.StringUtils2;
import app.audio.GsonHolder;
import util.Logger2;

/**
 * 语音识别结果回调
 * 职责：处理识别结果、解析角色信息、为粤语识别结果请求翻译
 */
public final class RtasrResultCallback implements RTASRCallbacks {
    private static final String TAG = "RTASRModelImplIf";

    public final RecordModel model;
    public final String srcLang;
    public final String dstLang;
    /**
     * When true, a status-0 result starts a new sentence id only if its translation status is also
     * 0.
     */
    public final boolean transEnabled;
    public final String tag;

    public RtasrResultCallback(RecordModel model, String srcLang, String dstLang, 
                                boolean transEnabled, String tag) {
        this.model = model;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.transEnabled = transEnabled;
        this.tag = tag;
    }

    @Override
    public void onResult(RTASR.RtAsrResult result, Object tag) {
        String sid = result.getSid();
        String src = result.getData();

        if ("zh-Hant".equals(srcLang)) {
            // Only zh-Hant and zh-TW are converted, each with its own conversion mode; any other
            // language code leaves the text unchanged.
            src = ChineseConverter.a(AppContext.context, 5, src);
        } else if ("zh-TW".equals(srcLang)) {
            src = ChineseConverter.a(AppContext.context, 6, src);
        }

        String dst = result.getTransResult().getDst();
        if ("zh-Hant".equals(dstLang)) {
            dst = ChineseConverter.a(AppContext.context, 5, dst);
        } else if ("zh-TW".equals(dstLang)) {
            dst = ChineseConverter.a(AppContext.context, 6, dst);
        }

        Logger2.logDebug(TAG, "-----------------------------------");
        Logger2.logDebug(TAG, "data:" + src);

        // 解析角色信息
        int role = 0;
        // The raw JSON is parsed twice because its data field is itself a JSON string. A parse
        // error or a role that is not a number leaves role at 0.
        String resultJson = result.getRawResult();
        if (model.needRole) {
            try {
                RTASRRawResult rtasrRawResult = GsonHolder.gson.fromJson(resultJson, RTASRRawResult.class);
                if (rtasrRawResult != null && rtasrRawResult.getData() != null) {
                    RTASRRawData rtasrRawData = GsonHolder.gson.fromJson(rtasrRawResult.getData(), RTASRRawData.class);
                    String roleText = rtasrRawData.getRole();
                    if (roleText != null) {
                        Logger2.logDebug(TAG, "role:" + roleText);
                        try {
                            role = Integer.parseInt(roleText);
                        } catch (NumberFormatException e) {
                            Logger2.logError(TAG, "Error parsing role: " + e.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                a0_2.r(e, new StringBuilder("Error parsing JSON: "), TAG);
            }
        }

        // 更新角色
        if (role == 0 || role == model.role) {
            // Role 0 means no role was found, so the model's last role is carried forward; a new
            // non-zero role replaces it. Example: model.role is 2; a result with role 0 gets 2,
            // and one with role 3 sets model.role to 3.
            role = model.role;
        } else {
            model.role = role;
        }

        Logger2.logDebug(TAG, "data status:" + result.getStatus());
        Logger2.logDebug(TAG, "src:" + result.getTransResult().getSrc());
        Logger2.logDebug(TAG, "dst:" + dst);
        Logger2.logDebug(TAG, "transstatus:" + result.getTransResult().getStatus());
        Logger2.logDebug(TAG, "sid:" + sid);
        Logger2.logDebug(TAG, "tag:" + tag);
        Logger2.logDebug(TAG, "-----------------------------------");

        int dataState = result.getStatus();
        int transState = result.getTransResult().getStatus();

        // 创建数据对象
        RTASRData rtasrData = new RTASRData((String)tag, sid, dataState, srcLang, src, transState, dstLang, dst);
        rtasrData.setRole(role);

        // 每句话一个PID
        if (dataState == 0 && (!transEnabled || transState == 0)) {
            // Status 0 starts a new sentence id for every such result.
            model.pid = UUID.randomUUID().toString();
            rtasrData.setPid(model.pid);
        }

        if (dataState == 1) {
            // Partial results reuse the current sentence id, creating one if a partial arrives
            // first.
            if (model.pid == null) {
                model.pid = UUID.randomUUID().toString();
            }
            rtasrData.setPid(model.pid);
        }

        if (dataState == 2) {
            // The final result takes the sentence id and then clears it, so the next result starts
            // a new sentence. Example: statuses 0, 1, 2 all carry id A, and a status-1 result
            // after that gets a fresh id.
            if (model.pid == null) {
                model.pid = UUID.randomUUID().toString();
            }
            rtasrData.setPid(model.pid);
            model.pid = null;
            model.lastData = rtasrData;
        }

        if (transState == 2 && model.lastData != null) {
            // A final translation takes the pid of the last final result, overriding any id set
            // above, so it attaches to the sentence it translates.
            rtasrData.setPid(model.lastData.getPid());
        }

        // The recognition result is delivered before any translation request; the translated text
        // arrives later through the listener passed to translateWithListener.
        RecordModel.notifyResult(model, rtasrData);

        // 粤语：句子结束后单独请求翻译
        if (!"cn".equals(srcLang) && !"cn".equals(dstLang)
                && !"zh-Hant".equals(srcLang) && !"zh-Hant".equals(dstLang)
                && !"zh-TW".equals(srcLang) && !"zh-TW".equals(dstLang)
                && ("cn_cantonese".equals(srcLang) || "cn_cantonese".equals(dstLang))) {
            // Only finished sentences whose cleaned text is not blank are translated.
            if (rtasrData.getDataState() == 2) {
                String text = StringUtils2.clean(rtasrData.getData());
                if (!StringUtils2.isBlank(text)) {
                    model.translator.translateWithListener(this.tag, srcLang, dstLang, text, 
                            new g_2(this, 13, rtasrData));
                }
            }
        }
    }

    @Override
    public void onError(RTASR.RtAsrError error, Object handle) {
        Logger2.logDebug(TAG, "errorcode:" + error.getCode());
        Logger2.logDebug(TAG, "errortag:" + (String)handle);
        // Only running is cleared; unlike the ASR callback, nothing else is stopped here.
        model.running = false;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }
}
