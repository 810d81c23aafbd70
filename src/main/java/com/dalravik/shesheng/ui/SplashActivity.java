/*
 * Applies the stored night-mode setting and initializes login state, then either shows the
 * privacy-policy dialog or, once the policy has been accepted, initializes the SDK and schedules a
 * delayed jump away from the splash screen. The jump goes to the login/register screen when no
 * user type is cached and to the home screen otherwise. The handler and the jumpPending flag tie
 * the timer to visibility: onPause cancels the pending jump and onResume restarts the full delay,
 * so navigation only happens while this screen is in the foreground. Back press cancels the jump
 * and closes the screen.
 */
package com.dalravik.shesheng.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalravik.shesheng.App;
import com.dalravik.shesheng.databinding.ActivitySplashBinding;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.PolicyDialogFragment;
import com.dalravik.shesheng.manager.AppPreferences;

import app.picture.ActivityNavigator;
import app.picture.LogUtils;
import picture.WindowUtils;

/**
 * 启动页
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private static final long DELAY_TIME = 1000;//启动页显示时间
    private final Handler handler = new Handler();//启动页延时跳转
    /**
     * Becomes true only after the policy is accepted and a jump is scheduled, so onResume never
     * starts the timer while the policy dialog is still waiting for an answer.
     */
    private boolean jumpPending;

    private final PolicyDialogFragment policyDialogFragment = new PolicyDialogFragment();

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        WindowUtils.setStatusBarTransparent(getWindow());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadSetting();
        if(isAgreePolicy()){
            initSDK();
            jumpPending = true;
            // For example, on a launch after the policy was accepted earlier, jumpAfterSplash runs
            // about 1000 ms after initData unless the screen is paused first.
            handler.postDelayed(jumpTask, DELAY_TIME);
        }else{
            showPolicyDialog();
        }
    }

    /**
     * The same Runnable instance is posted and removed everywhere, because removeCallbacks only
     * drops callbacks that are this exact object.
     */
    private final Runnable jumpTask = () -> jumpAfterSplash();

    private void initSDK(){
        App.initSDK();
    }

    private boolean isAgreePolicy(){
        // Defaults to false, so on a first launch with nothing stored the policy dialog is shown.
        return ((SharedPreferences) AppPreferences.getInstance().first).getBoolean("is_agree_policy", false);
    }

    /**
     * 跳转到主页
     */
    private void jumpHomePage() {
        ActivityNavigator.navigate(this, HomeActivity.class);
    }



    /**
     * 启动页跳转检查
     *
     */
    void jumpAfterSplash(){
        //缓存中没有用户类型
        int type = ((SharedPreferences) AppPreferences.getInstance().first).getInt("user_type", -1);
        // -1 is the default returned when no user type is stored, meaning no cached user, so the
        // user is sent to login/register.
        if (type == -1) {
            ActivityNavigator.navigate(this, LoginRegisterActivity.class);
        } else {
            jumpHomePage();
        }
        // Finishing the splash screen keeps Back on the next screen from returning here.
        finish();
    }

    private void loadSetting() {
        LoginManager.getInstance().init();
        // 1 forces light mode, 2 forces dark mode, and -1 (nothing stored) follows the system; any
        // other value leaves the current default night mode unchanged.
        int mode = ((SharedPreferences) AppPreferences.getInstance().first).getInt("night_mode_sp", -1);
        if(mode == 1) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        if(mode == 2) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        if(mode == -1) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (jumpPending) {
            handler.removeCallbacks(jumpTask);
            // The full delay restarts instead of resuming: paused 600 ms into the wait, the jump
            // still comes 1000 ms after returning.
            handler.postDelayed(jumpTask, DELAY_TIME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here keeps the jump from navigating while the screen is in the background;
        // onResume reschedules it if jumpPending is set.
        handler.removeCallbacks(jumpTask);
    }


    private void showPolicyDialog(){
        LogUtils.debug(TAG,"showPolicyDialog");
        // Skips a second show while the dialog is already attached, and avoids touching the
        // fragment manager of a destroyed activity.
        if (policyDialogFragment.isAdded() || isDestroyed()) return;
        policyDialogFragment.setOnDialogClick(new PolicyDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {
                // Declining closes the splash screen without storing agreement, so the dialog
                // appears again on the next launch.
                finish();
            }

            @Override
            public void onConfirm() {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) AppPreferences.getInstance().second;
                editor.putBoolean("is_agree_policy", true);
                // apply writes to disk asynchronously, but the in-memory value is updated at once,
                // so isAgreePolicy already reads true.
                editor.apply();

                initSDK();

                jumpPending = true;
                handler.postDelayed(jumpTask, DELAY_TIME);
            }
        });
        policyDialogFragment.show(getSupportFragmentManager(), TAG);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes any pending jump so the splash screen cannot navigate after the user has backed
        // out.
        handler.removeCallbacks(jumpTask);
        finish();
    }
}
