/*
 * Lets the user pick an EQ preset or edit a custom ten-band curve for the current device, then
 * reset or save that curve. Observers on DeviceViewModel and EqViewModel drive the screen: a lost
 * connection closes it, the preset list feeds the grid adapter, and each CommonEqInfo update
 * selects an item and redraws the ten sliders. Slider progress (0 to 100) is converted to and from
 * gain (−12 to +12). Drags are sent to the device through EqViewModel at most once per EQ_INTERVAL
 * and saved when the drag ends. The slider listener, the list click handler and the EQ info
 * observer share the fields changeValue and selectCustomEqIndex.
 */
package com.dalravik.shesheng.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.EqConstant;
import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.EqPresetItem;
import com.dalravik.shesheng.databinding.ActivityEqSettingBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.adapter.EqPresetListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.DeviceViewModel;
import com.dalravik.shesheng.viewmodel.EqViewModel;
import com.google.gson.Gson;

import java.util.Arrays;

import logging.AppLogger;
import app.picture.LogUtils;

public class EqSettingsActivity extends BaseActivity<ActivityEqSettingBinding> {
    private static final long CLICK_EQ_INTERVAL = 500;
    /**
     * Minimum gap in milliseconds between two slider-driven sends to the device; moves that arrive
     * sooner are not sent.
     */
    private static final long EQ_INTERVAL = 200;
    private EqViewModel viewModel;
    private final EqPresetListAdapter eqPresetListAdapter = new EqPresetListAdapter();
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private String mac = DeviceManager.getInstance().getCurrentMac();
    /**
     * Index of the item last reported or clicked, which can also be a preset index below 6. It
     * stays -1 until then, and while it is -1 saveEqData and setEqDataToDevice do nothing.
     */
    private int selectCustomEqIndex = -1;
    /**
     * Uptime of the last slider move that was sent, compared against EQ_INTERVAL.
     */
    private long lastEqTime = 0;
    /**
     * False after a user drag move that was throttled; while false, a custom-curve update from the
     * view model does not overwrite the sliders. Preset updates and custom-item clicks set it back
     * to true.
     */
    private boolean changeValue = true;
    /**
     * Uptime of the last accepted preset-list click, used for the 500 ms click debounce.
     */
    private long lastClickEqTime = 0;

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public ActivityEqSettingBinding getViewBinding() {
        return ActivityEqSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Presets are read-only: the title bar's right action (reset) becomes invisible and all ten
     * sliders are disabled. Custom curves turn both back on.
     */
    private void enableEqAdjust(boolean enable) {
        ((ActivityEqSettingBinding) this.binding).titleBar.setRightVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq1.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq2.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq3.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq4.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq5.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq6.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq7.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq8.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq9.setEnabled(enable);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq10.setEnabled(enable);
    }

    /**
     * Linear map of gain −12..+12 to progress 0..100, truncated toward zero. For example, 3.0
     * gives (15/24)*100 = 62.5, which is stored as 62, and 0 gives 50.
     */
    private int gainToProgress(float gain) {
        return (int) (((gain - (-12.0f)) / 24.0f) * 100.0f);
    }

    /**
     * Reads bands 1 to 10 into array positions 0 to 9, the same order setEqView writes, so band
     * order survives a round trip. Values pass through the integer progress grid, so a gain of 3.0
     * reads back as 2.88.
     */
    private float[] getEqViewData() {
        return new float[]{progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq1.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq2.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq3.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq4.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq5.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq6.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq7.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq8.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq9.getProgress()), progressToGain(((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq10.getProgress())};
    }

    /**
     * A false connection state closes the screen.
     */
    void onConnectStateChanged(Boolean connectState) {
        if (!connectState.booleanValue()) {
            finish();
        }
    }

    /**
     * Observer for EqViewModel's EQ info. It normalises the index, then always redraws and locks
     * the sliders for a preset, but redraws a custom curve only when changeValue is true. The
     * adapter selection and selectCustomEqIndex are updated in every case.
     */
    void onEqInfoChanged(CommonEqInfo commonEqInfo) {
        int index = commonEqInfo.getIndex();
        // Custom EQ indices 32/33 map to list positions 6/7
        if (index == 32) {
            index = 6;
        } else if (index == 33) {
            index = 7;
        }
        AppLogger.log("eqInfo = " + new Gson().toJson(commonEqInfo));
        // Indices below 6 are built-in presets. Setting changeValue here keeps a throttled drag
        // state from carrying over to the next custom curve.
        if (index < 6) {
            this.changeValue = true;
            enableEqAdjust(false);
            // The flat preset EQ_0 is drawn from a local table rather than the reported gains, and
            // the mi_duo product uses its own table.
            if (index == EqPreset.EQ_0.getIndex()) {
                if (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo) {
                    setEqView(EqConstant.DEFAULT_GAIN_MI_DUO);
                } else {
                    setEqView(EqPreset.EQ_0.getGain());
                }
            } else {
                setEqView(commonEqInfo.getGain());
            }
        } else if (this.changeValue) {
            enableEqAdjust(true);
            setEqView(commonEqInfo.getGain());
        }
        this.selectCustomEqIndex = index;
        this.eqPresetListAdapter.setSelectEqIndex(index);
    }

    void onResetClick(View v) {
        sureReset();
    }

    /**
     * Inverse of gainToProgress: 0 gives −12, 50 gives 0 and 100 gives +12. For example, 62 gives
     * 0.62*24 − 12 = 2.88.
     */
    private float progressToGain(int progress) {
        return (float) (((progress * 0.01d) * 24.0d) - 12.0d);
    }

    /**
     * Persists the curve through the view model under the selected index.
     */
    private void saveEqData(float[] eqValue) {
        int index = this.selectCustomEqIndex;
        if (index == -1) {
            return;
        }
        this.viewModel.saveEqData(index, eqValue);
    }

    /**
     * Pushes the curve for the selected index through EqViewModel.setEq.
     */
    private void setEqDataToDevice(float[] eqValue, String mac) {
        int index = this.selectCustomEqIndex;
        if (index == -1) {
            return;
        }
        this.viewModel.setEq(index, eqValue);
    }

    /**
     * Writes gains 0..9 to sliders 1..10, so it needs an array of at least ten values. These
     * setProgress calls reach the seek bar listener with fromUser false, so they are not sent back
     * to the device.
     */
    private void setEqView(float[] eqValue) {
        LogUtils.debug(this.TAG, "setEqView data =" + Arrays.toString(eqValue));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq1.setProgress(gainToProgress(eqValue[0]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq2.setProgress(gainToProgress(eqValue[1]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq3.setProgress(gainToProgress(eqValue[2]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq4.setProgress(gainToProgress(eqValue[3]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq5.setProgress(gainToProgress(eqValue[4]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq6.setProgress(gainToProgress(eqValue[5]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq7.setProgress(gainToProgress(eqValue[6]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq8.setProgress(gainToProgress(eqValue[7]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq9.setProgress(gainToProgress(eqValue[8]));
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq10.setProgress(gainToProgress(eqValue[9]));
    }

    /**
     * The isAdded check stops a repeated long press from showing the same fragment instance twice.
     */
    private void showDeleteEQDialog(EqPresetItem eqPresetItem, final int pos) {
        if (this.msgDialogFragment.isAdded()) {
            return;
        }
        AppLogger.log("eqPresetItem = " + new Gson().toJson(eqPresetItem));
        this.msgDialogFragment.setTitle(getString(R.string.tips));
        this.msgDialogFragment.setMsg(getString(R.string.sure_delete_custom_eq));
        this.msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override // com.dalravik.shesheng.ui.dialog.MsgDialogFragment.OnDialogClick
            public void onCancel() {
            }

            @Override // com.dalravik.shesheng.ui.dialog.MsgDialogFragment.OnDialogClick
            public void onConfirm() {
            }
        });
        this.msgDialogFragment.setShowCancel(true);
        this.msgDialogFragment.show(getSupportFragmentManager(), this.TAG);
    }

    /**
     * The reset dialog is offered only once the view model holds EQ info; before that the click
     * does nothing.
     */
    private void sureReset() {
        if (this.viewModel.getEqInfoLiveData().getValue() == null) {
            return;
        }
        showTipsDialog(getResources().getString(R.string.sure_reset_custom_format), new MsgDialogFragment.OnDialogClick() {
            @Override // com.dalravik.shesheng.ui.dialog.MsgDialogFragment.OnDialogClick
            public void onCancel() {
            }

            @Override // com.dalravik.shesheng.ui.dialog.MsgDialogFragment.OnDialogClick
            public void onConfirm() {
                // On confirm, the default curve is sent to the device, then saved, then shown, all
                // under the current selectCustomEqIndex.
                float[] defaultEq = EqConstant.DEFAULT_GAIN;
                EqSettingsActivity.this.setEqDataToDevice(defaultEq, EqSettingsActivity.this.mac);
                EqSettingsActivity.this.saveEqData(defaultEq);
                EqSettingsActivity.this.setEqView(defaultEq);
            }
        });
    }

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public void initData() {
        // Re-reads the current address, which the field initializer captured when the activity
        // object was built.
        this.mac = DeviceManager.getInstance().getCurrentMac();
        AppLogger.log("mac = " + this.mac);
        // When the connection state turns false, onConnectStateChanged finishes the activity.
        new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras())
                .get(DeviceViewModel.class).getConnectStateLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                EqSettingsActivity.this.onConnectStateChanged((Boolean) obj);
            }
        });
        this.viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras())
                .get(EqViewModel.class);
        // Preset list updates go straight to the adapter; the selected item comes separately from
        // the EQ info observer.
        this.viewModel.getEqPresetListLiveData().observe(this, this.eqPresetListAdapter::submitList);
        this.viewModel.getEqInfoLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                EqSettingsActivity.this.onEqInfoChanged((CommonEqInfo) obj);
            }
        });
        this.eqPresetListAdapter.setOnItemClickListener(new EqPresetListAdapter.OnItemClickListener() {
            @Override // com.dalravik.shesheng.ui.adapter.EqPresetListAdapter.OnItemClickListener
            public void onClick(EqPresetItem eqPresetItem, int index) {
                // Clicks within 500 ms of the last accepted one are ignored. For example, taps at
                // 1000 and 1300 ms keep only the first.
                long clickTime = SystemClock.uptimeMillis();
                if (clickTime - EqSettingsActivity.this.lastClickEqTime >= 500) {
                    EqSettingsActivity.this.lastClickEqTime = clickTime;
                    // A preset is applied through the view model, and the sliders are redrawn at
                    // once without waiting for the EQ info update.
                    if (index < 6) {
                        EqSettingsActivity.this.viewModel.setEqPreset(eqPresetItem.getEqPreset());
                        if (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo && eqPresetItem.getEqPreset().name().equals("EQ_0")) {
                            EqSettingsActivity.this.setEqView(EqConstant.DEFAULT_GAIN_MI_DUO);
                        } else {
                            EqSettingsActivity.this.setEqView(eqPresetItem.getEqPreset().getGain());
                        }
                    } else if (!eqPresetItem.isAddBtn()) {
                        AppLogger.log("position = " + index);
                        if (eqPresetItem.getEqPreset().name().equals("CUSTOM_1")) {
                            EqSettingsActivity.this.changeValue = true;
                            EqSettingsActivity.this.viewModel.setEqCustom(6);
                            EqSettingsActivity.this.selectCustomEqIndex = 6;
                        } else if (eqPresetItem.getEqPreset().name().equals("CUSTOM_2")) {
                            EqSettingsActivity.this.changeValue = true;
                            EqSettingsActivity.this.viewModel.setEqCustom(7);
                            EqSettingsActivity.this.selectCustomEqIndex = 7;
                        }
                    }
                }
            }

            @Override // com.dalravik.shesheng.ui.adapter.EqPresetListAdapter.OnItemClickListener
            public void onLongClick(EqPresetItem eqPresetItem, int index) {
                // A long press opens the delete confirmation dialog for that item.
                EqSettingsActivity.this.showDeleteEQDialog(eqPresetItem, index);
            }
        });
    }

    /**
     * The title bar's right action opens the reset dialog. All ten seek bars share one listener,
     * which reads every slider rather than only the one that moved.
     */
    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public void initListener() {
        ((ActivityEqSettingBinding) this.binding).titleBar.setRightClickListener(this::onResetClick);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq1.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq2.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq3.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq4.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq5.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq6.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq7.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq8.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq9.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
        ((ActivityEqSettingBinding) this.binding).icEqAdjust.sbEq10.setOnSeekBarChangeListener(this.eqSeekBarChangeListener);
    }

    @Override // com.dalravik.shesheng.ui.base.BaseActivity
    public void initView() {
        // Presets are shown in a three-column grid. Item animations are off, so selection changes
        // redraw without animating.
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
        ((ActivityEqSettingBinding) this.binding).rvEqPreset.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivityEqSettingBinding) this.binding).rvEqPreset.setAdapter(this.eqPresetListAdapter);
        ((ActivityEqSettingBinding) this.binding).rvEqPreset.setItemAnimator(null);
    }

    /**
     * Each user move sends the whole curve unless the previous send was less than EQ_INTERVAL ago.
     * For example, moves at 1000, 1150 and 1260 ms send at 1000 and 1260. The stored copy is
     * written only when the touch ends.
     */
    private final SeekBar.OnSeekBarChangeListener eqSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic updates from setEqView arrive with fromUser false and are ignored.
            if (fromUser) {
                long now = SystemClock.uptimeMillis();
                // changeValue is set false first and goes back to true only if this move is
                // actually sent.
                EqSettingsActivity.this.changeValue = false;
                if (now - EqSettingsActivity.this.lastEqTime >= EqSettingsActivity.EQ_INTERVAL) {
                    EqSettingsActivity.this.changeValue = true;
                    EqSettingsActivity.this.lastEqTime = now;
                    EqSettingsActivity.this.setEqDataToDevice(EqSettingsActivity.this.getEqViewData(), EqSettingsActivity.this.mac);
                }
            }
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Saves the final slider positions even when the last move was throttled and never
            // sent.
            EqSettingsActivity.this.saveEqData(EqSettingsActivity.this.getEqViewData());
        }
    };
}
