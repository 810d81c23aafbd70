/*
 * Callback that writes a translation result into an RTASRData item and passes the item to
 * FreeTalkModelImplOversea.notifyData with the asr callback's owner. Both action branches do the
 * same work, and a null result changes nothing.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

public final class TranslateResultCallback2 implements ResultCallback3 {

    public final int action;

    public final TranslationAsrCallback asrCallback;

    public final RTASRData data;

    public TranslateResultCallback2(TranslationAsrCallback translationAsrCallback, RTASRData rtasrData, int action) {
        this.action = action;
        this.asrCallback = translationAsrCallback;
        this.data = rtasrData;
    }

    @Override
    public final void onResult(Object obj) {
        TranslateData translateData;
        switch (this.action) {
            case 0:
                translateData = (TranslateData) obj;
                // getClass() throws NullPointerException if asrCallback is null, before the result
                // is looked at.
                this.asrCallback.getClass();
                if (translateData != null) {
                    RTASRData item = this.data;
                    // The same RTASRData passed to the constructor is updated in place: dataState
                    // 0, tranState 2, and the output text, before notifying.
                    item.setDataState(0);
                    item.setTranState(2);
                    item.setTransData(translateData.getOutText());
                    FreeTalkModelImplOversea.notifyData(this.asrCallback.owner, item);
                    return;
                }
                return;
            default:
                translateData = (TranslateData) obj;
                this.asrCallback.getClass();
                if (translateData != null) {
                    RTASRData item2 = this.data;
                    item2.setDataState(0);
                    item2.setTranState(2);
                    item2.setTransData(translateData.getOutText());
                    FreeTalkModelImplOversea.notifyData(this.asrCallback.owner, item2);
                    return;
                }
                return;
        }
    }
}
