/*
 * Copies a translation result into a captured RTASRData and passes it to the owner's session. The
 * item is cast to TranslateData. When it is non-null, data state becomes 0, translation state
 * becomes 2 and the translated text is set, then RtasrSession.notifyRtasrData runs. Both kinds run
 * identical code, and a null item does nothing.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

public final class TranslateResultCallback implements ResultCallback3 {

    public final int kind;
    public final FreeTalkAsrListener owner;
    public final RTASRData rtasrData;

    public TranslateResultCallback(FreeTalkAsrListener ow, RTASRData data, int kind) {
        this.kind = kind;
        this.owner = ow;
        this.rtasrData = data;
    }

    @Override
    public final void onResult(Object item) {
        int k = kind;
        // The cast comes before any null check, so an item that is not a TranslateData throws
        // ClassCastException for either kind.
        TranslateData td = (TranslateData) item;
        switch (k) {
            case 0:
                if (td != null) {
                    // The RTASRData is changed in place, so any other holder of this object also
                    // sees the new states and text.
                    RTASRData data = rtasrData;
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(td.getOutText());
                    RtasrSession.notifyRtasrData(owner.session, data);
                }
                break;
            default:
                if (td != null) {
                    RTASRData data = rtasrData;
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(td.getOutText());
                    RtasrSession.notifyRtasrData(owner.session, data);
                }
        }
    }
}
