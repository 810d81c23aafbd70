package com.dalravik.shesheng.data;

import com.dalravik.shesheng.constant.EqPreset;

/**
 * A button of the EQ preset list.
 */
public class EqPresetItem {
    private EqPreset eqPreset;
    private boolean checked;

    public EqPresetItem(EqPreset eqPreset, boolean checked) {
        this.eqPreset = eqPreset;
        this.checked = checked;
    }

    /** The user's own curves. */

    public boolean isCustom() {
        return eqPreset == EqPreset.CUSTOM_1 || eqPreset == EqPreset.CUSTOM_2;
    }

    /** No preset: the button that adds a custom curve. */

    public boolean isAddBtn() {
        return eqPreset == null;
    }

    public EqPreset getEqPreset() {
        return eqPreset;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
