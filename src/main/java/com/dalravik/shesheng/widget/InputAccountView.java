/*
 * Compound account form that inflates a layout of account, verification-code, password and
 * repeat-password rows and shows a different subset per mode: password login, code-only login,
 * register, change password and forgotten password. Construction finds every child view, wires the
 * listeners and then applies the login type, so a new view starts in password login. Two small
 * listener classes call the static entry methods here, which forward to private handlers for
 * emptying the password, flipping the login type and switching either password field between
 * masked and plain text. The isLoginByCode flag is the one field that the mode methods both read
 * and write.
 */
package com.dalravik.shesheng.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.shesheng.R;

/**
 * 手机号/邮箱 输入View，多种模式，可动态切换
 */
public class InputAccountView extends LinearLayout {
    /**
     * True while the form is in code login; flipped by the login-type button and reset to false by
     * showLoginMode, but left unchanged by the register, change-password and forgotten-password
     * modes, so isLoginByCode() can still report true after switching to them.
     */
    private boolean isLoginByCode = false;

    public InputAccountView(Context context) {
        super(context);
        init(context);
    }

    public InputAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public InputAccountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here. The lookups must come before initEvent, which attaches
     * listeners to these fields, and before updateLoginType, which sets visibility on them.
     */
    public void init(Context context) {
        View.inflate(context, R.layout.widget_view_phone_account, this);

        llAccount = findViewById(R.id.llAccount);
        llVCode = findViewById(R.id.llVCode);
        llPwd = findViewById(R.id.llPwd);
        llPwdAgain = findViewById(R.id.llPwdAgain);

        etAccount = (EditText) findViewById(R.id.etAccount);
        etVCode = (EditText) findViewById(R.id.etVCode);
        etPwd = (EditText) findViewById(R.id.etPwd);
        etPwdAgain = (EditText) findViewById(R.id.etPwdAgain);

        tvForget = (TextView) findViewById(R.id.tvForget);//忘记密码
        ckPwd = (CheckBox) findViewById(R.id.ckPwd);//显示密码
        ckPwdAgain = (CheckBox) findViewById(R.id.ckPwdAgain);//显示密码

        tvClear = (ImageView) findViewById(R.id.tvClear);
        tvAreaCode = (TextView) findViewById(R.id.tvAreaCode);
        tvGetVCode = (TextView) findViewById(R.id.tvGetVCode);
        tvLoginType = (TextView) findViewById(R.id.tvLoginType);

        tvPwdTips = (TextView) findViewById(R.id.tvPwdTips);
        tvPwd = (TextView) findViewById(R.id.tvPwd);
        tvPwdAgain = (TextView) findViewById(R.id.tvPwdAgain);

        initEvent();
        updateLoginType();
    }

    public void initEvent() {
        // The clear icon uses action 0, which empties only the password field, not the account
        // field.
        tvClear.setOnClickListener(new InputAccountClickListener(this, 0));

        // Action 0 switches etPwd and action 1 switches etPwdAgain; swapping the numbers would
        // make each checkbox control the other field.
        ckPwd.setOnCheckedChangeListener(new InputAccountCheckListener(this, 0));
        ckPwdAgain.setOnCheckedChangeListener(new InputAccountCheckListener(this, 1));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        etAccount.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);

        // Action 1 flips between password login and code login.
        tvLoginType.setOnClickListener(new InputAccountClickListener(this, 1));
    }

    private void checkLoginEnable() {
    }

    /**
     * Empties all four text fields but leaves visibility, hints, input types, checkbox states and
     * the login-type flag as they are.
     */
    public void clear() {
        etAccount.setText("");
        etVCode.setText("");
        etPwd.setText("");
        etPwdAgain.setText("");
    }

    /**
     * Returns the text as displayed, so it includes the plus sign added by setAreaCode.
     */
    public String getAreaCode() {
        return tvAreaCode.getText().toString();
    }

    public String getInputAccount() {
        return etAccount.getText().toString();
    }

    public String getInputPwd() {
        return etPwd.getText().toString();
    }

    public String getInputPwdAgain() {
        return etPwdAgain.getText().toString();
    }

    public String getInputVCode() {
        return etVCode.getText().toString();
    }

    public boolean isLoginByCode() {
        return isLoginByCode;
    }

    /**
     * Changes only the area-code visibility and hints, not which rows are shown; called after
     * showUpdatePwdMode it replaces that mode's old and new password hints with the generic ones.
     */
    public void usePhoneFormat() {
        tvAreaCode.setVisibility(VISIBLE);
        etAccount.setHint(R.string.please_input_phone);
        etPwd.setHint(R.string.pleas_input_pwd);
        etPwdAgain.setHint(R.string.pleas_input_pwd_again);
    }

    /**
     * Hides the area-code prefix; like usePhoneFormat it resets both password hints, so it should
     * run before showUpdatePwdMode for that mode's hints to survive.
     */
    public void useEmailFormat() {
        tvAreaCode.setVisibility(GONE);
        etAccount.setHint(R.string.please_input_email);
        etPwd.setHint(R.string.pleas_input_pwd);
        etPwdAgain.setHint(R.string.pleas_input_pwd_again);
    }

    /**
     * 只有发送验证码模式
     */
    public void showSendCodeMode() {
        // The login-type button stays visible only while isLoginByCode is true, which is how
        // updateLoginType calls this; called directly during password login it hides the button.
        llAccount.setVisibility(VISIBLE);
        llPwd.setVisibility(GONE);
        llVCode.setVisibility(VISIBLE);
        llPwdAgain.setVisibility(GONE);
        tvForget.setVisibility(INVISIBLE);
        etPwd.setHint(R.string.pleas_input_pwd);
        etPwdAgain.setHint(R.string.pleas_input_pwd_again);
        tvPwdTips.setVisibility(GONE);
        tvLoginType.setVisibility(isLoginByCode ? VISIBLE : GONE);
    }

    /**
     * 登录模式显示的View
     */
    public void showLoginMode() {
        // Also rewrites the login-type label and clears isLoginByCode, so calling this directly
        // returns the form to password login without going through toggleLoginType.
        llAccount.setVisibility(VISIBLE);
        llVCode.setVisibility(GONE);
        llPwd.setVisibility(VISIBLE);
        llPwdAgain.setVisibility(GONE);
        tvForget.setVisibility(VISIBLE);
        tvLoginType.setVisibility(VISIBLE);
        tvLoginType.setText(R.string.login_type_code);
        tvPwdTips.setVisibility(VISIBLE);
        etPwd.setHint(R.string.pleas_input_pwd);
        etPwdAgain.setHint(R.string.pleas_input_pwd_again);
        isLoginByCode = false;
    }

    /**
     * 注册模式的View
     */
    public void showRegisterMode() {
        // Shows all four rows; the login-type button is INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        llAccount.setVisibility(VISIBLE);
        llVCode.setVisibility(VISIBLE);
        llPwd.setVisibility(VISIBLE);
        llPwdAgain.setVisibility(VISIBLE);
        tvForget.setVisibility(INVISIBLE);
        tvPwdTips.setVisibility(VISIBLE);
        etPwd.setHint(R.string.pleas_input_pwd);
        etPwdAgain.setHint(R.string.pleas_input_pwd_again);
        tvLoginType.setVisibility(INVISIBLE);
    }

    /**
     * 修改密码模式的View
     */
    public void showUpdatePwdMode() {
        // Hides the account row, so getInputAccount then returns whatever text the hidden field
        // still holds; etPwd is hinted for the old password and etPwdAgain for the new one.
        llAccount.setVisibility(GONE);
        llPwd.setVisibility(VISIBLE);
        llVCode.setVisibility(GONE);
        llPwdAgain.setVisibility(VISIBLE);
        tvForget.setVisibility(INVISIBLE);
        // No other mode sets tvPwd or tvPwdAgain, so these labels remain after switching to
        // another mode.
        tvPwd.setText(R.string.password);
        tvPwdAgain.setText(R.string.password);
        tvPwdTips.setVisibility(VISIBLE);
        tvLoginType.setVisibility(GONE);
        etPwd.setHint(R.string.pls_input_old_pwd);
        etPwdAgain.setHint(R.string.pls_input_new_pwd);
    }

    /**
     * 忘记密码模式
     */
    public void showForgetPwdMode() {
        // Shows the same four rows as register mode; isLoginByCode is left as it was.
        llAccount.setVisibility(VISIBLE);
        llPwd.setVisibility(VISIBLE);
        llVCode.setVisibility(VISIBLE);
        llPwdAgain.setVisibility(VISIBLE);
        tvPwdTips.setVisibility(VISIBLE);
        tvForget.setVisibility(INVISIBLE);
        tvLoginType.setVisibility(INVISIBLE);
        etPwd.setHint(R.string.pleas_input_pwd);
        etPwdAgain.setHint(R.string.pleas_input_pwd_again);
    }

    private View llAccount;
    private View llVCode;
    private View llPwd;
    private View llPwdAgain;

    private EditText etAccount;
    private EditText etVCode;
    private EditText etPwd;
    private EditText etPwdAgain;

    private TextView tvForget;
    private ImageView tvClear;
    private TextView tvAreaCode;
    private TextView tvGetVCode;
    private TextView tvLoginType;
    private TextView tvPwdTips;
    private TextView tvPwd;
    private TextView tvPwdAgain;

    private CheckBox ckPwd;
    private CheckBox ckPwdAgain;

    /**
     * The forgot-password link has no handler until this is called; the view installs none itself.
     */
    public void setForgetClick(OnClickListener onClickListener) {
        tvForget.setOnClickListener(onClickListener);
    }

    /**
     * Nothing inside this view changes the get-code button's enabled state or text; callers drive
     * both through these setters.
     */
    public void setGetCodeEnable(boolean enable) {
        tvGetVCode.setEnabled(enable);
    }

    public void setGetCodeText(String text) {
        tvGetVCode.setText(text);
    }

    public void setGetCodeText(int text) {
        tvGetVCode.setText(text);
    }

    public void setVCodeCodeClick(OnClickListener onClickListener) {
        tvGetVCode.setOnClickListener(onClickListener);
    }

    /**
     * Prepends a plus sign, so callers pass bare digits: "86" is shown as "+86", and getAreaCode
     * then returns "+86".
     */
    public void setAreaCode(String code) {
        tvAreaCode.setText("+" + code);
    }

    public void setAreaCodeClick(OnClickListener onClickListener) {
        tvAreaCode.setOnClickListener(onClickListener);
    }

    /**
     * 监听器调用的入口
     */
    public static void onClearPwdClick(InputAccountView accountView, View view) {
        // Static so the separate listener classes can reach the private handler through the view
        // they hold.
        accountView.clearPwd(view);
    }

    public static void onLoginTypeClick(InputAccountView accountView, View view) {
        accountView.toggleLoginType(view);
    }

    public static void onPwdVisibilityChanged(InputAccountView accountView, CompoundButton compoundButton, boolean isChecked) {
        accountView.updatePwdInputType(compoundButton, isChecked);
    }

    public static void onPwdAgainVisibilityChanged(InputAccountView accountView, CompoundButton compoundButton, boolean isChecked) {
        accountView.updatePwdAgainInputType(compoundButton, isChecked);
    }

    /**
     * 清空按钮事件
     */
    private void clearPwd(View view) {
        etPwd.setText("");
    }

    /**
     * 密码明文/密文
     */
    private void updatePwdInputType(CompoundButton compoundButton, boolean isChecked) {
        // isPressed is true only while the user touches the checkbox, so only user taps change the
        // input type; programmatic setChecked calls leave the field as it is.
        if (!compoundButton.isPressed()) return;
        if (isChecked) {
            // TYPE_CLASS_TEXT is combined with the variation flag; the visible-password variation
            // shows the characters, the password variation masks them.
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Places the cursor after the last character once the type has changed, e.g. at index 8
        // for an 8-character password.
        etPwd.setSelection(etPwd.getText().length());
    }

    /**
     * 密码明文/密文
     */
    private void updatePwdAgainInputType(CompoundButton compoundButton, boolean isChecked) {
        // Same guard and steps as updatePwdInputType, applied to the confirmation field.
        if (!compoundButton.isPressed()) return;
        if (isChecked) {
            etPwdAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            etPwdAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        etPwdAgain.setSelection(etPwdAgain.getText().length());
    }


    /**
     * 变更登录方式
     */
    private void toggleLoginType(View view) {
        // Flips first, then rebuilds the layout from the new value: false to true shows the
        // code-only rows, true to false shows the password login rows.
        isLoginByCode = !isLoginByCode;
        updateLoginType();
    }

    /**
     * 变更登录方式
     */
    private void updateLoginType() {
        // In code login the label is set only here, since showSendCodeMode changes visibility but
        // not text; in password login showLoginMode sets the same label and tip again.
        if (isLoginByCode) {
            tvPwdTips.setVisibility(GONE);
            tvLoginType.setText(R.string.login_type_pwd);
            showSendCodeMode();
        } else {
            tvPwdTips.setVisibility(VISIBLE);
            tvLoginType.setText(R.string.login_type_code);
            showLoginMode();
        }
    }
}
