/*
 * Shows the choices for one earbud gesture, made of a side plus a tap or press action, and lets
 * the user assign one function to it. The launching intent supplies the side, action and current
 * function as ints, which are mapped to enums. The title is built from the side and the action,
 * and one row is inflated for each function the current product supports. Tapping a row passes the
 * side, action and chosen function to the view model's setUi and closes the screen. The row
 * matching the current function is shown checked.
 */
package com.dalravik.shesheng.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.picture.LogUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.databinding.ActivityKeyFunctionBinding;
import com.dalravik.shesheng.databinding.ItemKeyFunctionBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.viewmodel.KeySettingViewModel;

import java.util.List;

/**
 * @Description: 按键功能
 */
public class KeyFunctionActivity extends BaseActivity<ActivityKeyFunctionBinding> {

    private DeviceSide deviceSide;
    private UiAction uiAction;
    /**
     * Holds the function currently assigned to this gesture. It is logged and used to check the
     * matching row.
     */
    private UiFunction uiFunction;
    KeySettingViewModel viewModel;

    @Override
    public ActivityKeyFunctionBinding getViewBinding() {
        return ActivityKeyFunctionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
    }

    @Override
    public void initData() {
        
        viewModel = new ViewModelProvider(this).get(KeySettingViewModel.class);
        Intent intent = getIntent();
        // A missing extra defaults to 0 before valueOf converts it.
        this.deviceSide = DeviceSide.valueOf(intent.getIntExtra("key_index_value", 0));
        this.uiAction = UiAction.valueOf(intent.getIntExtra("key_action_value", 0));
        this.uiFunction = UiFunction.valueOf(intent.getIntExtra("key_function_value", 0));

        LogUtils.debug(TAG, "deviceSide = " + deviceSide + " uiAction = " + uiAction + " uiFunction = " + uiFunction);
        List<UiFunction> uiFunctionList = DeviceManager.getInstance().getCurrentProduct().getUiFunction();

        StringBuilder stringBuilder = new StringBuilder();
        // Any side other than LEFT gets the right-ear title.
        if (deviceSide == DeviceSide.LEFT) {
            stringBuilder.append(getString(R.string.left_ear));
        } else {
            stringBuilder.append(getString(R.string.right_ear));
        }
        // The action text is appended directly after the ear text, and an action with no case here
        // adds nothing to the title.
        switch (uiAction) {
            case CLICK:
                stringBuilder.append(getString(R.string.click));
                break;
            case DOUBLE_CLICK:
                stringBuilder.append(getString(R.string.double_click));
                break;
            case TRIPLE_HIT:
                stringBuilder.append(getString(R.string.triple_click));
                break;
            case LONG_PRESS:
                stringBuilder.append(getString(R.string.long_press));
                break;
        }
        binding.titleBar.setTitle(stringBuilder.toString());
        for (int i = 0; i < uiFunctionList.size(); i++) {
            // This local shadows the field, so the click lambda captures this row's own function
            // while this.uiFunction below still holds the current assignment.
            UiFunction uiFunction = uiFunctionList.get(i);
            ItemKeyFunctionBinding functionBinding = ItemKeyFunctionBinding.inflate(getLayoutInflater());
            functionBinding.tvKeyFunction.setText(getUiFunctionString(uiFunction));
            functionBinding.getRoot().setOnClickListener(v -> {
                // The choice goes through the view model and the screen finishes right away,
                // returning to the caller without waiting for a result.
                viewModel.setUi(deviceSide, uiAction, uiFunction);
                finish();
            });

            if (uiFunction == this.uiFunction) {
                functionBinding.ivCheck.setSelected(true);
            }

            // Hides the divider under the last row, so with three functions only i == 2 has no
            // line. INVISIBLE keeps the divider's space, so the row height does not change.
            if (i == uiFunctionList.size() - 1) {
                functionBinding.viewLine.setVisibility(View.INVISIBLE);
            }
            binding.llKeyFunctionList.addView(functionBinding.getRoot());
        }
    }

    /**
     * Maps a function to its label resource, and null or any value without a case falls back to
     * R.string.none.
     */
    private int getUiFunctionString(UiFunction uiFunction) {
        int res = R.string.none;
        if (uiFunction == null) {
            return res;
        }
        switch (uiFunction) {
            case NONE:
                res = R.string.none;
                break;
            case PLAY_OR_PAUSE:
                res = R.string.play_or_pause;
                break;
            case PREVIOUS_SONG:
                res = R.string.previous_song;
                break;
            case NEXT_SONG:
                res = R.string.next_song;
                break;
            case VOICE_ASSISTANT:
                res = R.string.voice_assistant;
                break;
            case ANSWER:
                res = R.string.answer;
                break;
            case HANG_UP:
                res = R.string.hang_up;
                break;
            case CALLBACK:
                res = R.string.callback;
                break;
            case INCREASE_VOLUME:
                res = R.string.increase_volume;
                break;
            case DECREASE_VOLUME:
                res = R.string.decrease_volume;
                break;
            case WORK_MODE:
                res = R.string.work_mode_switch;
                break;
            case ANC_SWITCH:
                res = R.string.anc_switch;
                break;
            case SCENE_SWITCH:
                res = R.string.scene_switch;
                break;
        }
        return res;
    }

    @Override
    public void initListener() {

    }
}
