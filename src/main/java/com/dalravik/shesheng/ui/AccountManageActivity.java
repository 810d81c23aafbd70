/*
 * Lets a logged-in user open the phone and password edit screens or delete the account. Deletion
 * goes through one shared MsgDialogFragment, first as a confirmation and then as the success or
 * failure message once UserViewModel reports back. On success the app returns to login and closes
 * the settings and home screens, and the user name is refreshed into the view on each resume.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.picture.ActivityNavigator;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.response.UserInfo;
import com.dalravik.shesheng.databinding.ActivityAccountManageBinding;
import com.dalravik.shesheng.manager.ActivityManager;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

public class AccountManageActivity extends BaseActivity<ActivityAccountManageBinding> {
    /**
     * One dialog instance is reused for the confirmation and the result messages, so title, icon,
     * button and handler settings stay on it between showings unless they are overwritten.
     */
    private MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private UserViewModel viewModel;

    @Override
    public ActivityAccountManageBinding getViewBinding() {
        return ActivityAccountManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    void onChangePasswordClick(View view) {
        ActivityNavigator.start(this, EditPasswordActivity.class);
    }

    /**
     * The row with id llLogout opens the account-deletion confirmation, not a plain logout.
     */
    void onDeleteAccountClick(View view) {
        showAccountDeleteDialog();
    }

    void onPhoneNumberClick(View view) {
        ActivityNavigator.start(this, EditPhoneActivity.class);
    }

    /**
     * The null check recreates the shared dialog if the field has been cleared; only Confirm asks
     * the view model to delete the user, while Cancel does nothing.
     */
    private void showAccountDeleteDialog() {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(getString(R.string.account_deletion_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                viewModel.deleteUser(new UserViewModel.IDataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The success message gets its own handler in which both buttons take the
                        // same route: open login and registration, finish this screen, and close
                        // SettingsActivity and HomeActivity through ActivityManager so none of
                        // them remain in the back stack.
                        showMsgDialog(true, getString(R.string.delete_successfully), new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onCancel() {
                                ActivityNavigator.start(AccountManageActivity.this, LoginRegisterActivity.class);
                                finish();
                                ActivityManager.getInstance().finishActivity(SettingsActivity.class);
                                ActivityManager.getInstance().finishActivity(HomeActivity.class);
                            }

                            @Override
                            public void onConfirm() {
                                ActivityNavigator.start(AccountManageActivity.this, LoginRegisterActivity.class);
                                finish();
                                ActivityManager.getInstance().finishActivity(SettingsActivity.class);
                                ActivityManager.getInstance().finishActivity(HomeActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        // Failure passes no handler, so whatever listener is already set on the
                        // shared dialog stays in place.
                        showMsgDialog(false, getString(R.string.delete_failed));
                    }
                });
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void initData() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ph.h.e(viewModelStore, "store");
        ph.h.e(defaultViewModelProviderFactory, "factory");
        a2.x_2 provider = a0.f_2.e(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ph.d_2 modelClass = ph.o_2.a(UserViewModel.class);
        String qualifiedName = modelClass.b();
        // A null name is rejected with IllegalArgumentException because the lookup key below is
        // built from it.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed DefaultKey prefix followed by the class name obtained above; the
        // result is cast to UserViewModel and kept for the click handlers.
        viewModel = (UserViewModel) provider.A(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    @Override
    public void initListener() {
        binding.llLogout.setOnClickListener(this::onDeleteAccountClick);
        binding.llPhoneNumber.setOnClickListener(this::onPhoneNumberClick);
        binding.llChangePassword.setOnClickListener(this::onChangePasswordClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the shown name is refreshed after returning from
        // EditPhoneActivity or EditPasswordActivity.
        updateUserInfo();
    }

    private void showMsgDialog(boolean isSuccess, String msg) {
        showMsgDialog(isSuccess, msg, null);
    }

    private void showMsgDialog(boolean isSuccess, String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        // Returns without showing anything while the shared dialog is still attached, because
        // showing an added fragment again throws; that message is then dropped.
        if (msgDialogFragment.isAdded()) {
            return;
        }
        // The icon reflects the outcome, ic_ok for success and ic_error for failure, and the
        // cancel button is hidden.
        msgDialogFragment.setIconResId(isSuccess ? R.drawable.ic_ok : R.drawable.ic_error);
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(msg);
        if (onDialogClick != null)
            msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void updateUserInfo() {
        // The text is left as it is when nobody is logged in or no UserInfo is returned; the user
        // name fills tvPhoneNumber.
        if (LoginManager.getInstance().isLogin()) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            if (userInfo != null) {
                binding.tvPhoneNumber.setText(userInfo.getUserName());
            }
        }
    }
}
