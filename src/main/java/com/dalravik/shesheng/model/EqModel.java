package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.database.entity.EqInfoEntity;

/**
 * EQ of the current device: presets, custom curves saved per device, and the EQ the device
 * reports.
 */
public interface EqModel {

    interface IDataListener<T> {
        void onResult(T data);
    }

    interface IEqInfoEntityCallback {
        void onResult(EqInfoEntity eqInfo);

        void onFail();
    }

    /** Asks the device for its EQ; the answer goes to the EqInfo listener. */
    void getEqInfo();

    void setEqInfoListener(IDataListener<CommonEqInfo> dataListener);

    void setEqPreset(EqPreset eqPreset);

    void setEq(int index, int[] frequency, float[] gain);

    /** Applies the custom curve saved at index, or the default gains when none is saved. */
    void setEqCustom(int index);

    void saveEqData(int customEqIndex, int[] frequency, float[] gain);

    void onClean();
}
