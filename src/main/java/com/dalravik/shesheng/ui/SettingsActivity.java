/*
 * Hosts the settings screen: a location-recording switch saved in shared preferences, privacy
 * policy and user agreement pages opened in WebActivity, a language picker, account management and
 * sign-out. The language label and the picker's preselected row both come from the current locale:
 * Chinese, English, or otherwise "follow system". Choosing a language updates the app locale and
 * recreates activities through ActivityManager. Signing out goes through a confirmation dialog,
 * logs out through the view model, opens the login screen, and closes this screen and
 * HomeActivity.
 */
package com.dalravik.shesheng.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.picture.ActivityNavigator;
import app.picture.LanguageUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.ActivitySettingsBinding;
import com.dalravik.shesheng.manager.ActivityManager;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.dalravik.shesheng.manager.AppPreferences;

import java.util.List;
import java.util.Locale;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {

    private UserViewModel userViewModel;
    /**
     * Created once with the activity and reused. showLanguageDialog refuses to reopen it while it
     * is added.
     */
    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
    /**
     * Order matters: index 0 is follow system, 1 is Chinese and 2 is English, matching the
     * positions chosen in showLanguageDialog.
     */
    private List<String> language;
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    @Override
    public ActivitySettingsBinding getViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.swRecordLocation.setOnCheckedChangeListener(SettingsActivity::saveRecordLocation);
        binding.llPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        binding.llUserAgreement.setOnClickListener(this::onUserAgreementClick);
        binding.llChangeLanguage.setOnClickListener(this::onLanguageClick);
        binding.tvSignOut.setOnClickListener(this::onLogoutClick);
        binding.llAccountManagement.setOnClickListener(this::onAccountManagementClick);
    }

    @Override
    public void initView() {
        Locale locale = LanguageUtils.getCurrentLocale();
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_chinese);
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_english);
        } else {
            binding.tvLanguage.setText(R.string.follow_system);
        }
    }



    @Override
    public void initData() {
        language = List.of(getString(R.string.follow_system), getString(R.string.language_chinese), getString(R.string.language_english));
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // The switch defaults to on when the key has never been saved. Setting it here does not
        // persist anything, because saveRecordLocation ignores changes that are not presses.
        binding.swRecordLocation.setChecked(((SharedPreferences) AppPreferences.getInstance().first).getBoolean("is_record_location", true));
    }


    /**
     * Static because it uses only shared singletons. The pressed check keeps programmatic
     * setChecked calls from writing preferences or starting a location fetch.
     */
    private static void saveRecordLocation(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) AppPreferences.getInstance().second;
        editor.putBoolean("is_record_location", isChecked);
        editor.apply();
        // 如果开启记录位置，立即记录一次位置
        if (isChecked) {
            // Turning recording on asks DeviceManager for a location right away, using the current
            // MAC, instead of waiting for a later trigger.
            DeviceManager.getInstance().getLocation(DeviceManager.getInstance().getCurrentMac());
        }
    }


    void onPrivacyPolicyClick(View view) {
        jumpPrivacyPolicy();
    }

    void onUserAgreementClick(View view) {
        jumpUserAgreement();
    }

    void onLanguageClick(View view) {
        showLanguageDialog();
    }

    void onLogoutClick(View view) {
        showLogoutDialog();
    }

    void onAccountManagementClick(View view) {
        ActivityNavigator.start(SettingsActivity.this, AccountManageActivity.class);
    }

    /**
     * Overrides the base dialog with a "tips" titled message. If the fragment is already showing,
     * the call is ignored and the new callback is not attached.
     */
    @Override
    public void showTipsDialog(String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }


    /**
     * Picks the Chinese page when the app locale's language is Chinese, otherwise the English one,
     * and passes both title and URL to WebActivity as extras.
     */
    private void jumpPrivacyPolicy() {
        Intent intent = new Intent(SettingsActivity.this, WebActivity.class);
        Locale locale = LanguageUtils.getAppLocale(this);
        String url;
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            url = "https://app.company.example/index.php/home/web/privacy?lang=zh";
        } else {
            url = "https://app.company.example/index.php/home/web/privacy?lang=en";
        }
        intent.putExtra("title", getString(R.string.app_privacy_policy));
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void jumpUserAgreement() {
        Intent intent = new Intent(SettingsActivity.this, WebActivity.class);
        Locale locale = LanguageUtils.getAppLocale(this);
        String url;
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            url = "https://app.company.example/index.php/home/web/serviceAgree?lang=zh";
        } else {
            url = "https://app.company.example/index.php/home/web/serviceAgree?lang=en";
        }
        intent.putExtra("title", getString(R.string.app_user_agreement));
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Matches the selected label text, not the position, against the localized strings. "Follow
     * system" clears the app locale by passing empty language and country.
     */
    void dealLanguageSwitch(int position, String msg) {
        if (msg.equals(getString(R.string.language_chinese))) {
            Locale zh = Locale.CHINESE;
            LanguageUtils.setAppLocale(SettingsActivity.this, zh.getLanguage(), zh.getCountry());
        }
        if (msg.equals(getString(R.string.language_english))) {
            Locale en = Locale.ENGLISH;
            LanguageUtils.setAppLocale(SettingsActivity.this, en.getLanguage(), en.getCountry());
        }
        if (msg.equals(getString(R.string.follow_system))) {
            LanguageUtils.setAppLocale(SettingsActivity.this, "", "");
        }
        // Recreation runs after every selection, including one that matched no label or left the
        // language unchanged.
        ActivityManager.getInstance().recreate();
    }

    private void showLanguageDialog() {
        // Returns early when the picker is already shown or the activity is not visible, so no
        // fragment transaction is attempted in those cases.
        if (pickerDialogFragment.isAdded() || !isVisible) {
            return;
        }
        pickerDialogFragment.setData(language);
        pickerDialogFragment.setSelectedListener(this::dealLanguageSwitch);
        Locale locale = LanguageUtils.getCurrentLocale();
        // Defaults to 0, "follow system", for any language other than Chinese or English. For
        // example, a Chinese locale preselects row 1.
        int position = 0;
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            position = 1;
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            position = 2;
        }
        pickerDialogFragment.setDefaultPosition(position);
        pickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showLogoutDialog() {
        showTipsDialog(getString(R.string.sign_out_tips), new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onConfirm() {
                // Starts the login screen before finishing, so the task is not left empty.
                // HomeActivity is closed through ActivityManager so that going back does not
                // return to it.
                userViewModel.logout(null);
                ActivityNavigator.start(SettingsActivity.this, LoginRegisterActivity.class);
                finish();
                ActivityManager.getInstance().finishActivity(HomeActivity.class);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
