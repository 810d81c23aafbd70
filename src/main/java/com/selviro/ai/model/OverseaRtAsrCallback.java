/*
 * Turns each real-time recognition result into an RTASRData record, passes it to the owning
 * OverseaRtAsrModel and, for records in state 2, starts a translation of the cleaned text. Results
 * in state 3 do not produce a new record. Instead they re-send the model's last record marked as
 * state 3 and clear the model's running flag, as onError also does.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.RTASRData;
import com.zqc.opencc.android.lib.ChineseConverter;

import java.util.UUID;

import app.picture.AppContext;
import app.picture.StringUtils2;
import util.Logger2;

/**
 * Receives ValdaTor real-time ASR events for one OverseaRtAsrModel session. The source and
 * target languages are fixed per instance and decide both script conversion and translation.
 */
public final class OverseaRtAsrCallback implements RTASRCallbacks {

    public final OverseaRtAsrModel model;
    public final String srcLang;
    public final String dstLang;
    public final String translator;

    public OverseaRtAsrCallback(OverseaRtAsrModel model, String srcLang, String dstLang, String translator) {
        this.model = model;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.translator = translator;
    }

    @Override public void onBeginOfSpeech() {
    }

    @Override public void onEndOfSpeech() {
    }

    /**
     * userTag must be a String, since it is cast when the record is built below.
     */
    @Override public void onResult(RTASR.RtAsrResult value, Object userTag) {
        String sid = value.getSid();
        String data = value.getData();

        int dataStatus = value.getStatus();

        // Convert simplified output to traditional or Taiwan script when requested
        if ("zh-Hant".equals(srcLang)) {
            data = ChineseConverter.a(AppContext.context, 5, data);
        } else if ("zh-TW".equals(srcLang)) {
            data = ChineseConverter.a(AppContext.context, 6, data);
        }

        value.getRawResult();
        String src = value.getTransResult().getSrc();
        String dst = value.getTransResult().getDst();

        // The translated text goes through the same script choice, keyed on the target language
        // instead of the source language.
        if ("zh-Hant".equals(dstLang)) {
            dst = ChineseConverter.a(AppContext.context, 5, dst);
        } else if ("zh-TW".equals(dstLang)) {
            dst = ChineseConverter.a(AppContext.context, 6, dst);
        }
        int tranStatus = value.getTransResult().getStatus();

        Logger2.debug("RTASRModelImplIfOversea", "-----------------------------------");
        Logger2.debug("RTASRModelImplIfOversea", "data:" + data);
        Logger2.debug("RTASRModelImplIfOversea", "data status:" + dataStatus);
        Logger2.debug("RTASRModelImplIfOversea", "src:" + src);
        Logger2.debug("RTASRModelImplIfOversea", "dst:" + dst);
        Logger2.debug("RTASRModelImplIfOversea", "transstatus:" + tranStatus);
        Logger2.debug("RTASRModelImplIfOversea", "sid:" + sid);
        Logger2.debug("RTASRModelImplIfOversea", "tag:" + userTag);
        Logger2.debug("RTASRModelImplIfOversea", "-----------------------------------");

        final RTASRData rtasrData = new RTASRData(
                (String) userTag, sid, dataStatus, srcLang, data, tranStatus, dstLang, dst);
        rtasrData.setRole(0);

        // Only state-2 records get a fresh random pid, so each such record carries its own id.
        if (dataStatus == 2) {
            rtasrData.setPid(UUID.randomUUID().toString());
        }
        // State 3 leaves lastData in place: the previous record is re-marked and sent again in
        // place of the state-3 result, and running is cleared so startRecognition can run again.
        if (dataStatus == 3) {
            model.lastData.setDataState(3);
            OverseaRtAsrModel.notifyRtAsrData(model, model.lastData);
            Logger2.info("RTASRModelImplIfOversea", "isEnd");
            model.running = false;
        } else {
            // Other states replace lastData, so the next state-3 result closes out this record.
            model.lastData = rtasrData;
            OverseaRtAsrModel.notifyRtAsrData(model, model.lastData);
        }

        // Translation runs only for state-2 records with non-empty cleaned text; the record is
        // handed to the completion callback along with this object.
        if (rtasrData.getDataState() == 2) {
            String fur = StringUtils2.clean(rtasrData.getData());
            if (!StringUtils2.isEmpty(fur)) {
                model.translator.translateWithListener(
                        translator, srcLang, dstLang, fur,
                        new com.jieli.bluetooth.tool.callback.g_2(this, 16, rtasrData));
            }
        }
    }

    @Override public void onError(RTASR.RtAsrError error, Object tag) {
        Logger2.debug("RTASRModelImplIfOversea", "errorcode:" + error.getCode());
        Logger2.debug("RTASRModelImplIfOversea", "errortag:" + (String) tag);
        // Clearing running lets a later startRecognition proceed, since it returns early while the
        // flag is set.
        model.running = false;
    }
}
