/*
 * Lets the user view and change which function each tap or press gesture triggers on the left or
 * right earbud of the connected product. The key-setting view model delivers UiInfo through
 * LiveData into updateKeySettingUI. That method shows only the gesture rows the device reports and
 * fills each one with the selected side's function name. Tapping a row opens a picker built from
 * the product's function list, and the picked index is written back through setUi for the chosen
 * side. Battery data from the device view model decides which sides can be chosen, and a lost
 * connection closes the screen. isLeft and the last stored uiInfo are shared by the side switch,
 * the row renderer and the picker.
 */
package com.dalravik.shesheng.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import logging.AppLogger;
import app.picture.LogUtils;
import app.picture.ToastUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.UiInfo;
import com.dalravik.shesheng.databinding.ActivityKeySettingBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.viewmodel.DeviceViewModel;
import com.dalravik.shesheng.viewmodel.KeySettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按键设置
 */
public class KeySettingActivity extends BaseActivity<ActivityKeySettingBinding> {

    /**
     * Created in initData and used by onResume, the reset dialog and the picker callbacks, so
     * initData has to run before any of them.
     */
    KeySettingViewModel viewModel;
    private DeviceViewModel deviceViewModel;

    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
    /**
     * One dialog instance is shared by the reset and message prompts. Each show call replaces its
     * title, text and click listener, and the isAdded checks keep it from being shown twice at
     * once.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();


    /**
     * Functions in picker order. Picker indexes and default positions are resolved against this
     * list, which initView replaces with the product's own list.
     */
    private List<UiFunction> uiFunctionList = new ArrayList<>();

    private Product product;

    /**
     * The side whose settings are shown and edited. It starts on the left until the user or the
     * battery data switches it.
     */
    private boolean isLeft = true;
    /**
     * The last UiInfo rendered. It stays null until the first update arrives with a known product;
     * until then selectLR draws no rows and showFunction does nothing.
     */
    private UiInfo uiInfo;
    /**
     * Both are true until battery data arrives. After that, a side whose reported level is 0 is
     * treated as absent.
     */
    private boolean hasLeft = true, hasRight = true;

    @Override
    public void initData() {
        // The observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel = new ViewModelProvider(this).get(KeySettingViewModel.class);
        //耳机信息变化
        viewModel.getUiInfoLiveData().observe(this, this::updateKeySettingUI);

        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        //耳机信息变化
        deviceViewModel.getBatteryLiveData().observe(this, this::updateBatteryUI);
        // Requests a reading so the battery observer above can set hasLeft and hasRight and move
        // the selection to a usable side.
        deviceViewModel.getBattery();
        // A false connection state closes the screen.
        deviceViewModel.getConnectStateLiveData().observe(this, connect -> {
            if (!connect) finish();
        });
    }

    @Override
    public void initListener() {
        // The earbud areas and the two side labels share the same guard: a side with no battery
        // shows a tip and stays unselected.
        binding.llLeft.setOnClickListener(v -> {
            if (!hasLeft) {
                ToastUtils.show(KeySettingActivity.this, getString(R.string.no_left_function));
                return;
            }
            selectLR(true);
        });
        binding.llRight.setOnClickListener(v -> {
            if (!hasRight) {
                ToastUtils.show(KeySettingActivity.this, getString(R.string.no_right_function));
                return;
            }
            selectLR(false);
        });

        binding.tvLR.setOnClickListener(v -> {
            if (!hasLeft) {
                ToastUtils.show(KeySettingActivity.this, getString(R.string.no_left_function));
                return;
            }
            selectLR(true);
        });
        binding.tvR.setOnClickListener(v -> {
            if (!hasRight) {
                ToastUtils.show(KeySettingActivity.this, getString(R.string.no_right_function));
                return;
            }
            selectLR(false);
        });

        //长按设置
        binding.llLongPress.setOnClickListener(v -> showFunction(UiAction.LONG_PRESS));

        //单击设置
        binding.llClick1.setOnClickListener(v -> showFunction(UiAction.CLICK));
        //双击设置
        binding.llClick2.setOnClickListener(v -> showFunction(UiAction.DOUBLE_CLICK));
        //三击设置
        binding.llClick3.setOnClickListener(v -> showFunction(UiAction.TRIPLE_HIT));

        //四击设置，XIAO_YOU 此项设置长按
        if (product == Product.XIAO_YOU) {
            // On XIAO_YOU the fourth row edits the long-press slot instead of the four-tap slot.
            binding.llClickFour.setOnClickListener(v -> showFunction(UiAction.LONG_PRESS));
        } else {
            binding.llClickFour.setOnClickListener(v -> showFunction(UiAction.FOUR_HIT));
        }

        //五击设置
        binding.llClickFive.setOnClickListener(v -> showFunction(UiAction.FIVE_HIT));
        //重置按钮
        binding.btnReset.setOnClickListener(v -> showResetDialog());
    }

    /**
     * Derives side availability from battery levels and moves the selection off an empty side. For
     * example, left 0 and right 80 gives hasLeft false and selects the right side. If both are 0,
     * both sides are marked absent and the selection stays as it was.
     */
    void updateBatteryUI(BatteryInfo batteryInfo) {
        int leftBattery = batteryInfo.getLeftBattery();
        int rightBattery = batteryInfo.getRightBattery();
        int caseBattery = batteryInfo.getCaseBattery();
        hasLeft = leftBattery != 0;
        hasRight = rightBattery != 0;

        if (leftBattery == 0 && rightBattery > 0) {
            selectLR(false);
        }
        if (rightBattery == 0 && leftBattery > 0) {
            selectLR(true);
        }
    }

    /**
     * Asks for confirmation before restoring the key settings. Confirming calls resetUi and then
     * getUIInfo, so the LiveData observer redraws the rows with the returned values.
     */
    void showResetDialog() {
        if (msgDialogFragment.isAdded()) return;
        msgDialogFragment.setTitle(getString(R.string.key_setting_reset));
        msgDialogFragment.setMsg(getString(R.string.key_setting_reset_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onConfirm() {
                viewModel.resetUi();
                viewModel.getUIInfo();
            }

            @Override
            public void onCancel() {
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * A plain tip dialog whose buttons do nothing. It reuses the shared instance, so it is skipped
     * while the reset prompt is showing.
     */
    private void showMessageDialog(String msg) {
        if (msgDialogFragment.isAdded()) return;
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    //更新按键设置功能
    void updateKeySettingUI(UiInfo uiInfo) {
        // Null updates are ignored, so the previous display and the stored uiInfo stay as they
        // were.
        if (uiInfo == null) return;

        AppLogger.log("uiInfo = " + new Gson().toJson(uiInfo));
        Log.d("AppLog ", "UiActionList = " + new Gson().toJson(uiInfo.getUiActionList()));
        // Without a current product nothing is drawn and uiInfo is not stored, so showFunction
        // stays inactive until a later update arrives with a product.
        if (DeviceManager.getInstance().getCurrentProduct() == null) return;

        // Each gesture row appears only if the device lists that action. For example, a list with
        // only CLICK and LONG_PRESS hides the double, triple, four and five rows. The first
        // divider follows the single-click row.
        binding.llClick1.setVisibility(uiInfo.getUiActionList().contains(UiAction.CLICK) ? View.VISIBLE : View.GONE);
        binding.viewLine1.setVisibility(uiInfo.getUiActionList().contains(UiAction.CLICK) ? View.VISIBLE : View.GONE);
        binding.llClick2.setVisibility(uiInfo.getUiActionList().contains(UiAction.DOUBLE_CLICK) ? View.VISIBLE : View.GONE);
        binding.llClick3.setVisibility(uiInfo.getUiActionList().contains(UiAction.TRIPLE_HIT) ? View.VISIBLE : View.GONE);
        binding.llClickFour.setVisibility(uiInfo.getUiActionList().contains(UiAction.FOUR_HIT) ? View.VISIBLE : View.GONE);
        binding.llClickFive.setVisibility(uiInfo.getUiActionList().contains(UiAction.FIVE_HIT) ? View.VISIBLE : View.GONE);
        binding.llLongPress.setVisibility(uiInfo.getUiActionList().contains(UiAction.LONG_PRESS) ? View.VISIBLE : View.GONE);

        // Stored after the visibility pass so selectLR can redraw from it when the side changes.
        this.uiInfo = uiInfo;
        if (isLeft) {
            binding.tvLR.setSelected(true);
            binding.tvR.setSelected(false);
            binding.tvLR.setTextColor(getColor(R.color.bg_color));
            binding.tvLongPressFunction.setText(getUiFunctionString(uiInfo.getLeftLongClickFunction()));

            binding.tvClick1Function.setText(getUiFunctionString(uiInfo.getLeftOneClickFunction()));
            binding.tvClick2Function.setText(getUiFunctionString(uiInfo.getLeftTwoClickFunction()));
            binding.tvClick3Function.setText(getUiFunctionString(uiInfo.getLeftThreeClickFunction()));

            // The four-tap slot is shown in tvClickLongFunction, while the long-press slot goes to
            // tvLongPressFunction.
            binding.tvClickLongFunction.setText(getUiFunctionString(uiInfo.getLeftFourClickFunction()));
            binding.tvClickFiveFunction.setText(getUiFunctionString(uiInfo.getLeftFiveClickFunction()));

        } else {
            binding.tvLR.setSelected(false);
            binding.tvR.setSelected(true);
            binding.tvLongPressFunction.setText(getUiFunctionString(uiInfo.getRightLongClickFunction()));

            binding.tvClick1Function.setText(getUiFunctionString(uiInfo.getRightOneClickFunction()));
            binding.tvClick2Function.setText(getUiFunctionString(uiInfo.getRightTwoClickFunction()));
            binding.tvClick3Function.setText(getUiFunctionString(uiInfo.getRightThreeClickFunction()));
            binding.tvClickLongFunction.setText(getUiFunctionString(uiInfo.getRightFourClickFunction()));
            binding.tvClickFiveFunction.setText(getUiFunctionString(uiInfo.getRightFiveClickFunction()));
        }
    }

    /**
     * Selects a side as the side rows do. A side whose battery reads 0 shows a tip instead.
     */
    void chooseSide(boolean left) {
        if (left ? !hasLeft : !hasRight) {
            ToastUtils.show(KeySettingActivity.this, getString(left ? R.string.no_left_function : R.string.no_right_function));
            return;
        }
        selectLR(left);
    }

    /**
     * Writes the picked function of the list to the action's slot on the selected side.
     */
    void onFunctionPicked(UiAction uiAction, int index) {
        // Unlike the listener in showFunction, this reads isLeft when it is called, so switching
        // sides between opening the picker and picking changes which side is written.
        viewModel.setUi(isLeft ? DeviceSide.LEFT : DeviceSide.RIGHT, uiAction, uiFunctionList.get(index));
    }

    /**
     * Highlights the chosen side. Its earbud image is set to full scale and the other to 0.6, the
     * label colours and indicator image are swapped, and the rows are redrawn from the stored
     * uiInfo for that side. Before any UiInfo is stored, the redraw returns at once.
     */
    private void selectLR(boolean left) {
        this.isLeft = left;
        if (isLeft) {
            binding.ivErLeft.setScaleX(1);
            binding.ivErLeft.setScaleY(1);
            binding.ivErRight.setScaleX(0.6f);
            binding.ivErRight.setScaleY(0.6f);

            binding.tvLR.setText(R.string.key_left_ear);
            binding.tvLR.setTextColor(getColor(R.color.bg_color));
            binding.tvR.setTextColor(getColor(R.color.text_color));

            binding.tvLR.setSelected(true);
            binding.tvR.setSelected(false);
            binding.ivLR.setImageResource(R.mipmap.state_select_left);
        } else {
            binding.ivErLeft.setScaleX(0.6f);
            binding.ivErLeft.setScaleY(0.6f);
            binding.ivErRight.setScaleX(1);
            binding.ivErRight.setScaleY(1);

            binding.tvLR.setSelected(false);
            binding.tvR.setSelected(true);
            binding.tvR.setText(R.string.key_right_ear);

            binding.tvLR.setTextColor(getColor(R.color.text_color));
            binding.tvR.setTextColor(getColor(R.color.bg_color));
            binding.ivLR.setImageResource(R.mipmap.state_select_right);
        }
        updateKeySettingUI(uiInfo);
    }

    /**
     * 显示选择功能对话框
     */
    void showFunction(UiAction uiAction) {
        // There is nothing to edit until a UiInfo has been stored.
        if (uiInfo == null) return;
        Product currentProduct = DeviceManager.getInstance().getCurrentProduct();
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
        ArrayList<String> functionList = new ArrayList<>();
        // Labels follow the current product's function list in order, so label i must match
        // uiFunctionList entry i. This holds as long as initView filled uiFunctionList from the
        // same product.
        for (UiFunction uiFunction : currentProduct.getUiFunction()) {
            functionList.add(getString(getUiFunctionString(uiFunction)));
        }
        LogUtils.log("list",  new Gson().toJson(functionList));
        pickerDialogFragment.setData(functionList);
        UiFunction currentFunction;
        // Looks up the function already set for this gesture on the selected side so the picker
        // can open on it.
        switch (uiAction) {
            case CLICK:
                currentFunction = isLeft ? uiInfo.getLeftOneClickFunction() : uiInfo.getRightOneClickFunction();
                break;
            case DOUBLE_CLICK:
                currentFunction = isLeft ? uiInfo.getLeftTwoClickFunction() : uiInfo.getRightTwoClickFunction();
                break;
            case TRIPLE_HIT:
                currentFunction = isLeft ? uiInfo.getLeftThreeClickFunction() : uiInfo.getRightThreeClickFunction();
                break;
            case FOUR_HIT:
                currentFunction = isLeft ? uiInfo.getLeftFourClickFunction() : uiInfo.getRightFourClickFunction();
                break;
            case LONG_PRESS:
                currentFunction = isLeft ? uiInfo.getLeftLongClickFunction() : uiInfo.getRightLongClickFunction();
                break;
            case FIVE_HIT:
                currentFunction = isLeft ? uiInfo.getLeftFiveClickFunction() : uiInfo.getRightFiveClickFunction();
                break;
            default:
                currentFunction = null;
        }
        // List.indexOf returns -1 when the current function is null or not in uiFunctionList.
        pickerDialogFragment.setDefaultPosition(uiFunctionList.indexOf(currentFunction));

        pickerDialogFragment.setTitle("");
        pickerDialogFragment.show(getSupportFragmentManager(), TAG);
        // The side is taken from isLeft when the dialog is opened, not when an item is picked.
        final boolean left = isLeft;
        // The picked index is looked up in uiFunctionList and sent with the gesture to the view
        // model. No refresh is requested here, so the row text changes only when the view model
        // publishes new UiInfo.
        pickerDialogFragment.setSelectedListener((index, text) -> {
            if (left) {
                viewModel.setUi(DeviceSide.LEFT, uiAction, uiFunctionList.get(index));
            } else {
                viewModel.setUi(DeviceSide.RIGHT, uiAction, uiFunctionList.get(index));
            }
        });
    }

    /**
     * Maps a function to the string resource id for its label. Null, NONE and any value not
     * matched below all give none. Two labels depend on the product: CALLBACK reads as scene
     * switch on XIAO_MENG_PRO and XIAO_YOU_PRO. WORK_MODE reads as work-mode switch only when
     * isSupportCinemaa is true, and otherwise as game/music switch, including when no product is
     * set.
     */
    private int getUiFunctionString(UiFunction uiFunction) {
        Product currentProduct = DeviceManager.getInstance().getCurrentProduct();

        if (uiFunction == null) {
            return R.string.none;
        }
        if (uiFunction == UiFunction.NONE) {
            return R.string.none;
        }
        if (uiFunction == UiFunction.PLAY_OR_PAUSE) {
            return R.string.play_or_pause;
        }
        if (uiFunction == UiFunction.PREVIOUS_SONG) {
            return R.string.previous_song;
        }
        if (uiFunction == UiFunction.NEXT_SONG) {
            return R.string.next_song;
        }
        if (uiFunction == UiFunction.VOICE_ASSISTANT) {
            return R.string.voice_assistant;
        }
        if (uiFunction == UiFunction.ANSWER) {
            return R.string.answer;
        }
        if (uiFunction == UiFunction.HANG_UP) {
            return R.string.hang_up;
        }
        if (uiFunction == UiFunction.CALLBACK) {
            if (currentProduct == Product.XIAO_MENG_PRO || currentProduct == Product.XIAO_YOU_PRO) {
                return R.string.scene_switch;
            } else {
                return R.string.callback;
            }
        }
        if (uiFunction == UiFunction.INCREASE_VOLUME) {
            return R.string.increase_volume;
        }
        if (uiFunction == UiFunction.DECREASE_VOLUME) {
            return R.string.decrease_volume;
        }
        if (uiFunction == UiFunction.WORK_MODE) {
            if (currentProduct != null && currentProduct.isSupportCinemaa()) {
                return R.string.work_mode_switch;
            }
            return R.string.Game_Music_switch;

        }
        if (uiFunction == UiFunction.ANC_SWITCH) {
            return R.string.anc_switch;
        }
        if (uiFunction == UiFunction.SCENE_SWITCH) {
            return R.string.scene_switch;
        }
        return R.string.none;
    }

    /**
     * Fills a fixed nine-entry function order starting with NONE, whereas initView takes the list
     * from the product.
     */
    private void initFunctionList() {
        uiFunctionList.clear();
        uiFunctionList.add(UiFunction.NONE);
        uiFunctionList.add(UiFunction.PLAY_OR_PAUSE);
        uiFunctionList.add(UiFunction.INCREASE_VOLUME);
        uiFunctionList.add(UiFunction.DECREASE_VOLUME);
        uiFunctionList.add(UiFunction.PREVIOUS_SONG);
        uiFunctionList.add(UiFunction.NEXT_SONG);
        uiFunctionList.add(UiFunction.VOICE_ASSISTANT);
        uiFunctionList.add(UiFunction.ANC_SWITCH);
        uiFunctionList.add(UiFunction.WORK_MODE);
    }

    @Override
    public void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
        // The product is read once here, while labels and picker lists read the current product
        // again on each call.
        product = DeviceManager.getInstance().getCurrentProduct();

        // With no product, the earbud images and function list keep their defaults, and an empty
        // uiFunctionList makes every default position -1.
        if (product == null) return;
        // The product's list replaces the field, so picker indexes map directly onto the product's
        // functions.
        uiFunctionList = product.getUiFunction();

        binding.ivErLeft.setImageResource(product.getProductLeftImage());
        binding.ivErRight.setImageResource(product.getProductRightImage());
    }

    @Override
    public ActivityKeySettingBinding getViewBinding() {
        return ActivityKeySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the key settings each time the screen returns to the foreground. The result
        // arrives through the observer set up in initData.
        viewModel.getUIInfo();
    }
}
