/*
 * Handles the response to a translation request made for one RTASRData record of a
 * FreeTalkModelImpl. On a non-null TranslateData it sets the record's data state to 0 and its
 * translation state to 2, stores the output text as the translation, and passes the record to the
 * owner's notifyRtasrData. All three type values run these same steps.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

public final class TranslateResultHandler2 implements ResultCallback3 {
    public final int type;
    public final FreeTalkModelImpl owner;
    /**
     * This record is changed in place, so the owner is notified with the same object the request
     * was made for.
     */
    public final RTASRData result;

    public TranslateResultHandler2(FreeTalkModelImpl FreeTalkModelImpl, RTASRData iflyRTASRData, int i2) {
        type = i2;
        owner = FreeTalkModelImpl;
        result = iflyRTASRData;
    }


    @Override
    public final void onResult(Object obj) {
        switch (type) {
            case 0:
                FreeTalkModelImpl FreeTalkModelImpl = owner;
                TranslateData translateData = (TranslateData) obj;
                // A null response skips both the update and the notification, leaving the record
                // as it was.
                if (translateData != null) {
                    RTASRData iflyRTASRData = result;
                    iflyRTASRData.setDataState(0);
                    iflyRTASRData.setTranState(2);
                    iflyRTASRData.setTransData(translateData.getOutText());
                    FreeTalkModelImpl.notifyRtasrData(iflyRTASRData);
                    break;
                }
                break;
            case 1:
                FreeTalkModelImpl = owner;
                translateData = (TranslateData) obj;
                if (translateData != null) {
                    RTASRData iflyRTASRData2 = result;
                    iflyRTASRData2.setDataState(0);
                    iflyRTASRData2.setTranState(2);
                    iflyRTASRData2.setTransData(translateData.getOutText());
                    FreeTalkModelImpl.notifyRtasrData(iflyRTASRData2);
                    break;
                }
                break;
            default:
                FreeTalkModelImpl = owner;
                translateData = (TranslateData) obj;
                if (translateData != null) {
                    RTASRData iflyRTASRData3 = result;
                    iflyRTASRData3.setDataState(0);
                    iflyRTASRData3.setTranState(2);
                    iflyRTASRData3.setTransData(translateData.getOutText());
                    FreeTalkModelImpl.notifyRtasrData(iflyRTASRData3);
                    break;
                }
                break;
        }
    }
}
