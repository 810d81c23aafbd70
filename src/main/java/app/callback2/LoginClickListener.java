/*
 * Handles clicks on the login screen, and the action code fixed at construction chooses the
 * behaviour. Code 0 opens password recovery and 1 opens registration, carrying the activity's
 * isAutoJumpAi flag. Code 2 validates the account and agreement, then sends a password login
 * through VerifyCodeViewModel. Code 3 opens the country-code picker, and any other code starts a
 * WeChat authorization through the shared CacheIndexStore in TagRegistryHolder. A failed check or
 * missing prerequisite ends the click with a prompt or toast and no request.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import app.binding.LoginBinding;
import app.callback.CallbackDispatcher;
import app.dispatch2.ActionDispatcher;
import app.picture.ActivityLauncher;
import app.picture.SignUtils;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.picture.ViewUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.selviro.ai.R;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.TagRegistryHolder;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import java.util.HashSet;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // z records whether the login form passed every check. Any failure clears it and blocks
        // the request.
        boolean z;
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = this.activity;
                int i = LoginActivity.REQUEST_CODE_NONE;
                loginActivity.getClass();
                ActivityLauncher.launch(loginActivity, RetrievePasswordActivity.class);
                return;
            case 1:
                LoginActivity loginActivity2 = this.activity;
                int i2 = LoginActivity.REQUEST_CODE_NONE;
                loginActivity2.getClass();
                Intent intent = new Intent(loginActivity2, RegisterActivity.class);
                // The flag is forwarded so the registration screen receives the same
                // "is_auto_jump_ai" value the login screen holds.
                intent.putExtra("is_auto_jump_ai", loginActivity2.isAutoJumpAi);
                loginActivity2.startActivity(intent);
                return;
            case 2:
                LoginActivity loginActivity3 = this.activity;
                int i3 = LoginActivity.REQUEST_CODE_NONE;
                String obj = String.valueOf(((LoginBinding) loginActivity3.viewBinding).accountInput.getText());
                String obj2 = String.valueOf(((LoginBinding) loginActivity3.viewBinding).passwordInput.getText());
                String obj3 = String.valueOf(((LoginBinding) loginActivity3.viewBinding).countryCodeInput.getText());
                // An empty account skips the format and agreement checks entirely. The wording of
                // the prompt depends on isAgreementRequired.
                if (StringUtils2.isEmpty(obj)) {
                    if (loginActivity3.isAgreementRequired) {
                        loginActivity3.showProgressDialog(loginActivity3.getString(R.string.label_for_account_please_phone_number));
                    } else {
                        loginActivity3.showProgressDialog(loginActivity3.getString(R.string.label_for_account_please_number));
                    }
                    z = false;
                } else {
                    if (!StringUtils2.matches(obj, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") && !StringUtils2.matches(obj, "^\\d{11}$")) {
                        if (loginActivity3.isAgreementRequired) {
                            loginActivity3.showProgressDialog(loginActivity3.getString(R.string.label_for_account_error_phone_number));
                        } else {
                            loginActivity3.showProgressDialog(loginActivity3.getString(R.string.label_for_account_error_number));
                        }
                        z = false;
                    } else {
                        z = true;
                    }
                    // The agreement box is checked even when the format check failed, so an
                    // unticked box also shakes and toasts on top of the format prompt.
                    if (!((LoginBinding) loginActivity3.viewBinding).agreementCheck.isChecked()) {
                        ViewUtils.shake(((LoginBinding) loginActivity3.viewBinding).agreementCheck);
                        ToastUtils2.show(loginActivity3, loginActivity3.getString(R.string.label_agree_protocol));
                        z = false;
                    }
                }
                if (z) {
                    String str = String.valueOf(1);
                    VerifyCodeViewModel verifyCodeViewModel = loginActivity3.viewModel;
                    ActionDispatcher actionDispatcher = new ActionDispatcher(25, loginActivity3);
                    verifyCodeViewModel.getClass();
                    // The "+" is dropped from the country code, so "+44" is sent as "44", and the
                    // password is encrypted with the view model's serviceKey. The result goes
                    // through CallbackDispatcher4 to an ActionDispatcher with code 25 bound to
                    // this activity.
                    String replace = obj3.replace("+", "");
                    String encryptPassword = SignUtils.encryptPassword(obj2, verifyCodeViewModel.serviceKey);
                    verifyCodeViewModel.api.login(str, replace, obj, encryptPassword).enqueue(new CallbackDispatcher4(24, actionDispatcher));
                    return;
                }
                return;
            case 3:
                LoginActivity loginActivity4 = this.activity;
                // The picker fragment is created once and kept on the activity. It is shown only
                // while it is not already added, so repeated taps do not add it twice.
                if (loginActivity4.countryCodeDialog == null) {
                    loginActivity4.countryCodeDialog = new CountryCodeDialogFragment();
                }
                if (!loginActivity4.countryCodeDialog.isAdded()) {
                    loginActivity4.countryCodeDialog.searchCallback = new CallbackDispatcher(24, loginActivity4);
                    loginActivity4.countryCodeDialog.show(loginActivity4.getSupportFragmentManager(), loginActivity4.tag);
                    return;
                }
                return;
            default:
                LoginActivity loginActivity5 = this.activity;
                int i4 = LoginActivity.REQUEST_CODE_NONE;
                // WeChat login needs the agreement box ticked and the WeChat client installed. A
                // null API handle counts as not installed.
                if (!((LoginBinding) loginActivity5.viewBinding).agreementCheck.isChecked()) {
                    ViewUtils.shake(((LoginBinding) this.activity.viewBinding).agreementCheck);
                    ToastUtils2.show(this.activity, this.activity.getString(R.string.label_agree_protocol));
                    return;
                }
                CacheIndexStore cacheIndexStore = TagRegistryHolder.tagRegistry;
                IWXAPI iwxapi = (IWXAPI) cacheIndexStore.extra;
                if (iwxapi == null ? true : !iwxapi.isWXAppInstalled()) {
                    ToastUtils2.show(this.activity, this.activity.getString(R.string.wechat_not_installed));
                    return;
                }
                // The activity's listener joins the store's listener set before the request is
                // sent. Because the set is a HashSet, adding the same listener again still leaves
                // one entry.
                LoginActivityRef callback = this.activity.wxCallbackListener;
                if (callback != null) {
                    ((HashSet) cacheIndexStore.listeners).add(callback);
                }
                boolean z2 = false;
                // A request is sent only when the store's dirty flag is set; otherwise z2 stays
                // false and the click ends with no dialog. The send time is stored in
                // lastUpdateTime just before the request.
                if (cacheIndexStore.dirty) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login";
                    CacheIndexStore.lastUpdateTime = System.currentTimeMillis();
                    z2 = ((IWXAPI) cacheIndexStore.extra).sendReq(req);
                }
                // When sendReq reports success, a non-cancelable authDialog is shown unless it is
                // already added.
                if (z2) {
                    ProgressDialogFragment progressDialogFragment = this.activity.authDialog;
                    if (progressDialogFragment.isAdded()) {
                        return;
                    }
                    progressDialogFragment.setCancelable(false);
                    progressDialogFragment.show(this.activity.getSupportFragmentManager(), this.activity.tag);
                    return;
                }
                return;
        }
    }
}
