/*
 * Completion callback that writes a translation into an RTASRData record and passes the record to
 * FreeTalkRtasrModel.notifyData. Mode 1 and any other value mark the translation done and clear
 * the source text. Mode 0 instead sets the data state to 0 and keeps the source text. A null
 * result notifies nothing.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

public final class TranslateResultHandler implements ResultCallback3 {
    public final int mode;
    public final FreeTalkRtasrModel owner;
    public final RTASRData data;

    public TranslateResultHandler(FreeTalkRtasrModel owner, RTASRData data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override public void onResult(Object result) {
        switch (mode) {
            case 0:
                // The record is changed in place, so anyone already holding it sees the new
                // fields.
                TranslateData translated = (TranslateData) result;
                FreeTalkRtasrModel self = owner;
                if (translated != null) {
                    RTASRData data = this.data;
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(translated.getOutText());
                    self.notifyData(data);
                }
                break;

            case 1:
                self = owner;
                translated = (TranslateData) result;
                if (translated != null) {
                    RTASRData data = this.data;
                    data.setTranState(2);
                    data.setTransData(translated.getOutText());
                    // The source text is emptied so the notified record carries only the
                    // translation.
                    data.setData("");
                    self.notifyData(data);
                }
                break;

            default:
                self = owner;
                translated = (TranslateData) result;
                if (translated != null) {
                    RTASRData data = this.data;
                    data.setTranState(2);
                    data.setTransData(translated.getOutText());
                    data.setData("");
                    self.notifyData(data);
                }
                break;
        }
    }
}
