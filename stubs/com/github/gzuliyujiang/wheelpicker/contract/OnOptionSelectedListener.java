// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener (the gzuliyujiang WheelPicker library, not served by a registry): told which option a wheel selects.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
