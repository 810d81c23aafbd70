/*
 * Builds a profile-style tab with a user card, a language picker, links to web pages and other
 * screens, and a switch for the device pop-up state. The click handlers wired in initListener call
 * small helpers that either start an activity or show one of two reused dialog fragments. Turning
 * the switch on runs a Bluetooth check, then a location check, then a permission check, and any
 * failed check flips the switch back off. Turning it off is stored at once through
 * DevicePopViewModel's static setter. User info is read from LoginManager in initData and again on
 * every onResume.
 */
package com.dalravik.shesheng.ui.fragment;

import app.dispatch.x_2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.constant.DevicePopState;
import com.dalravik.shesheng.data.response.UserInfo;
import com.dalravik.shesheng.databinding.FragmentMineBinding;
import com.dalravik.shesheng.manager.ActivityManager;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.FeedbackActivity;
import com.dalravik.shesheng.ui.LoginRegisterActivity;
import com.dalravik.shesheng.ui.SettingsActivity;
import com.dalravik.shesheng.ui.UserInfoActivity;
import com.dalravik.shesheng.ui.WebActivity;
import com.dalravik.shesheng.ui.base.BaseFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.viewmodel.DevicePopViewModel;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.selviro.ai.manager.AppConfigHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.picture.ActivityNavigator;
import app.picture.LanguageUtils;
import app.picture.LocaleUtils2;
import app.picture.PromptTemplates;
import app.picture.StringUtils;

public class  MineFragment extends BaseFragment<FragmentMineBinding>{


    @Override
    public FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    /**
     * Each dialog is created once and reused; the isAdded checks before every show keep a second
     * show from running while one is up. msgDialogFragment serves the Bluetooth, location and
     * permission prompts, so each show overwrites what the previous one set.
     */
    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    /**
     * The order fixes the picker positions: 0 is follow system, 1 is Chinese and 2 is English, and
     * showLanguageDialog's default position relies on that. The labels are resolved with getString
     * when initData runs, so they are in the locale active at that moment.
     */
    private List<String> language;
    private UserViewModel userViewModel;

    @Override
    public void initData() {
        language = Collections.unmodifiableList(new ArrayList<String>() {
            {
                add(getString(R.string.follow_system));
                add(getString(R.string.language_chinese));
                add(getString(R.string.language_english));
            }
        });

        // -- View Model --
        // Both view models are taken from the activity's store, so fragments of the same activity
        // that ask for the same class get the same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(DevicePopViewModel.class);
        userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        // The switch starts from the stored state; this setChecked happens without a press, so the
        // listener below ignores it.
        binding.swAutoPopWindow.setChecked(DevicePopViewModel.isDevicePopupOn());

        // 更新用户信息UI
        updateUserInfoUI();
    }

    @Override
    public void initListener() {
        binding.llUserInfo.setOnClickListener(this::handleLoginInfoClick);
        binding.llLang.setOnClickListener(this::handleLanguageClick);
        binding.llPrivacy.setOnClickListener(this::handlePrivacyClick);
        binding.llAgreement.setOnClickListener(this::handleAgreementClick);
        binding.llSystemSettings.setOnClickListener(this::handleSettingsClick);
        binding.llAboutApp.setOnClickListener(this::handleAboutClick);
        binding.swAutoPopWindow.setOnCheckedChangeListener((button, checked) -> {
            // Only changes made while the user presses the switch are handled. Programmatic
            // setChecked calls made while the switch is not pressed, such as the one in initData
            // and the one in the later permission callback, are therefore not treated as user
            // choices.
            if (!button.isPressed()) return;

            if (!checked) {
                DevicePopViewModel.setDevicePopState(DevicePopState.OFF);
                return;
            }

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on devices without Bluetooth, and that case is
            // treated the same as Bluetooth being disabled.
            boolean isBluetoothOff = adapter == null || !adapter.isEnabled();
            if (isBluetoothOff) { // 检测蓝牙
                showOpenBluetoothTip();
                // Each failed check puts the switch back off, so it does not show on while no ON
                // state has been stored.
                button.setChecked(false);
                return;
            }
            // 检测定位服务是否开启
            if (!PromptTemplates.isGpsEnabled(requireContext())) {
                showOpenLocationTip();
                button.setChecked(false);
                return;
            }

            // 检测 Android 权限
            String[] needGrantPermission = getNeedGrantPermission();
            // An empty array means nothing is missing, and the flow falls through to the final
            // store of ON.
            if (needGrantPermission.length > 0) {
                // If msgDialogFragment is already showing, showPermissionDialog returns without
                // showing anything, so the switch just goes off.
                showPermissionDialog(getString(R.string.scanning_permission_prompt),
                        new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onCancel() {
                                button.setChecked(false);
                            }

                            @Override
                            public void onConfirm() {
                                // The switch comes back on only in this callback, and only when
                                // its second argument is true. No press is active at that point,
                                // so ON is stored explicitly before setChecked(true), which the
                                // listener ignores.
                                x_2 permissionRequest = new x_2(requireContext());
                                permissionRequest.G(needGrantPermission);
                                permissionRequest.J((permissions, all) -> {
                                    if (all) {
                                        DevicePopViewModel.setDevicePopState(DevicePopState.ON);
                                        button.setChecked(true);
                                    }
                                });
                            }
                        });
                // The switch goes off right away while the prompt is open; the confirm path's
                // callback is the only way back to on.
                button.setChecked(false);
                return;
            }

            // Reached only when Bluetooth is on, location is on and every permission is held. Turning
            // the switch off is stored above without these checks.
            DevicePopViewModel.setDevicePopState(checked ? DevicePopState.ON : DevicePopState.OFF);
        });
        binding.clUser.setOnClickListener(this::handleUserCardClick);
        binding.llFeedback.setOnClickListener(this::handleFeedbackClick);

    }

    @Override
    public void initView(){
        // Language
        Locale locale = LanguageUtils.getCurrentLocale();
        // Only Chinese and English get their own label; any other current language, for example
        // French, shows follow system.
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_chinese);
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_english);
        } else {
            binding.tvLanguage.setText(R.string.follow_system);
        }
        //设置版本名称
        binding.tvVersion.setText(getString(R.string.app_version_name, "v1.0.54"));
    }

    //---------------
    void dealLanguageSwitch(int position, String content) {
        // The language is chosen by comparing the picked label with the same strings that built
        // the list, so the match goes by text, not by position. For follow system, LanguageUtils
        // gets an empty language and country, and applyLocale receives whatever getCurrentLocale
        // then returns.
        if (content.equals(getString(R.string.language_chinese))) {
            LanguageUtils.setLanguage(getContext(), Locale.CHINESE.getLanguage(), Locale.CHINESE.getCountry());
            AppConfigHolder.appConfig.getClass();
            LocaleUtils2.applyLocale(Locale.CHINESE);
        }
        if (content.equals(getString(R.string.language_english))) {
            LanguageUtils.setLanguage(getContext(), Locale.ENGLISH.getLanguage(), Locale.ENGLISH.getCountry());
            AppConfigHolder.appConfig.getClass();
            LocaleUtils2.applyLocale(Locale.ENGLISH);
        }
        if (content.equals(getString(R.string.follow_system))) {
            LanguageUtils.setLanguage(getContext(), "", "");
            AppConfigHolder.appConfig.getClass();
            LocaleUtils2.applyLocale(LanguageUtils.getCurrentLocale());
        }
        // This runs after every pick, including when the label matched none of the three strings.
        ActivityManager.getInstance().recreate();
    }

    /**
     * Opens WebActivity with "title" and "url" extras. The address ends in lang=zh only when the
     * locale's language is Chinese, and in lang=en for every other language. The privacy and
     * agreement methods below follow the same pattern.
     */
    private void jumpAbout() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Locale locale = LanguageUtils.getLocale(getActivity());
        String lang = Locale.CHINESE.getLanguage().equals(
                locale.getLanguage()) ? "https://app.vendor.example/index.php/home/web/about?lang=zh" :
                "https://app.vendor.example/index.php/home/web/about?lang=en";
        intent.putExtra("title", getString(R.string.about_app));
        intent.putExtra("url", lang);
        startActivity(intent);
    }

    private void jumpPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Locale locale = LanguageUtils.getLocale(getActivity());
        String lang = Locale.CHINESE.getLanguage().equals(
                locale.getLanguage()) ? "https://app.vendor.example/index.php/home/web/privacy?lang=zh" :
                "https://app.vendor.example/index.php/home/web/privacy?lang=en";
        intent.putExtra("title", getString(R.string.app_privacy_policy));
        intent.putExtra("url", lang);
        startActivity(intent);
    }

    private void jumpUserAgreement() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Locale locale = LanguageUtils.getLocale(getActivity());
        String lang = Locale.CHINESE.getLanguage().equals(
                locale.getLanguage()) ? "https://app.vendor.example/index.php/home/web/serviceAgree?lang=zh" :
                "https://app.vendor.example/index.php/home/web/serviceAgree?lang=en";
        intent.putExtra("title", getString(R.string.app_user_agreement));
        intent.putExtra("url", lang);
        startActivity(intent);
    }


    /**
     * Picks Constant.PERMISSIONS_V31 on API 31 and above (SDK_INT > 30) and Constant.PERMISSIONS
     * otherwise, then keeps each entry for which x_2.C returns false. The HashSet drops
     * duplicates, so the returned array has no set order, and it is empty when x_2.C returns true
     * for every entry.
     */
    private String[] getNeedGrantPermission() {
        String[] permissions;

        if (Build.VERSION.SDK_INT > 30) {
            permissions = Constant.PERMISSIONS_V31;
        } else {
            permissions = Constant.PERMISSIONS;
        }
        Set<String> deniedPermission = new HashSet<>();
        for (String permission : permissions) {
            if (!x_2.C(requireContext(), permission)) {
                deniedPermission.add(permission);
            }
        }
        return deniedPermission.toArray(new String[0]);
    }

    private DevicePopViewModel viewModel;

    private void showLanguageDialog() {
        if (pickerDialogFragment.isAdded()) return;

        pickerDialogFragment.setData(language);
        pickerDialogFragment.setSelectedListener(this::dealLanguageSwitch);
        Locale locale = LanguageUtils.getCurrentLocale();
        // Maps the current language to its list index: for example, "zh" gives 1, "en" gives 2 and
        // "fr" gives 0 (follow system).
        int defaultPosition = locale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? 1 :
                locale.getLanguage().equals(Locale.ENGLISH.getLanguage()) ? 2 : 0;
        pickerDialogFragment.setDefaultPosition(defaultPosition);
        pickerDialogFragment.show(getChildFragmentManager(), TAG);
    }

    private void showOpenBluetoothTip() {
        if (msgDialogFragment.isAdded()) return;

        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.please_open_bluetooth));
        msgDialogFragment.setMsg(getString(R.string.open_bluetooth_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Confirm opens the system Bluetooth settings; cancel does nothing here.
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }

    private void showOpenLocationTip() {
        if (msgDialogFragment.isAdded()) return;

        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.location_disable));
        msgDialogFragment.setMsg(getString(R.string.location_open_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Confirm opens the system location source settings; cancel does nothing here.
                requireContext().startActivity(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }

    /**
     * The caller's callback handles both buttons. The icon is not set here, so it keeps whatever
     * value the last tip gave it.
     */
    private void showPermissionDialog(String msg, MsgDialogFragment.OnDialogClick callback) {
        if (msgDialogFragment.isAdded()) return;

        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(callback);
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every return to the fragment, so changes made in screens started from here,
        // such as login or user info, show up.
        updateUserInfoUI();
    }

    void handleUserCardClick(View ignored) {
        toLoginOrInfo();
    }

    void handleLanguageClick(View ignored) {
        showLanguageDialog();
    }

    void handleSettingsClick(View ignored) {
        ActivityNavigator.start(requireContext(), SettingsActivity.class);
    }

    void handleAboutClick(View ignored) {
        jumpAbout();
    }

    void handlePrivacyClick(View ignored) {
        jumpPrivacyPolicy();
    }

    void handleAgreementClick(View ignored) {
        jumpUserAgreement();
    }

    void handleFeedbackClick(View ignored) {
        ActivityNavigator.start(requireContext(), FeedbackActivity.class);
    }

    void handleLoginInfoClick(View ignored) {
        toLoginOrInfo();
    }

    /**
     * Both the user card and the user info row come here: logged-in users go to UserInfoActivity,
     * everyone else goes to LoginRegisterActivity.
     */
    private void toLoginOrInfo() {
        if (LoginManager.getInstance().isLogin()) {
            ActivityNavigator.start(requireContext(), UserInfoActivity.class);
        } else {
            ActivityNavigator.start(requireContext(), LoginRegisterActivity.class);
        }
    }

    private void updateUserInfoUI() {
        // Does nothing when no user is logged in or when getUserInfo returns null, so the views
        // keep whatever they showed before.
        if (LoginManager.getInstance().isLogin()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            if (userInfo != null) {
                // A null or empty icon URL shows the not-logged-in image; otherwise Glide loads
                // the URL, tied to this fragment's lifecycle.
                if (StringUtils.isNullOrEmpty(userInfo.getIconUrl())) {
                    binding.ivUser.setImageResource(R.mipmap.icon_mine_notlogin);
                } else {
                    com.bumptech.glide.Glide.with(this)
                            .load(userInfo.getIconUrl())
                            .into(binding.ivUser);
                }
                binding.tvUserName.setText(userInfo.getNickName());
                // Only the string "1" shows male; any other value, including null, shows female.
                binding.tvUserSex.setText(String.valueOf(1).equals(userInfo.getSex()) ?
                        R.string.male : R.string.female);
            }
        }
    }
}
