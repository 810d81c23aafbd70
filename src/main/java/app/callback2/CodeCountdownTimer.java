/*
 * Drives a 60-second resend countdown on the get-code button of one of six account screens, chosen
 * by the action code given at construction. Every onTick writes the whole seconds left into that
 * screen's tvGetCode label, and onFinish re-enables the button, runs the screen's own refresh
 * method and restores the plain get-code text. Both callbacks use the same action-to-screen
 * mapping and cast the stored BaseActivity to that screen's class, so the two constructor
 * arguments must agree. Each branch does nothing when the screen's viewBinding is null.
 */
package app.callback2;

import android.os.CountDownTimer;

import com.selviro.ai.R;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.base.BaseActivity;

import binding.ActivityBindPhoneBinding;
import binding.EditEmailBinding;
import databinding.ActivityRegisterBinding;
import databinding.ActivityRetrievePasswordBinding;
import app.binding.EditPasswordBinding;
import app.binding.EditPhoneBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Construction alone schedules nothing; the owner must call the inherited start() for ticks to
 * begin.
 */
public final class CodeCountdownTimer extends CountDownTimer {
    /**
     * The screen whose button is updated; its runtime class must match action, or the cast in
     * either callback throws ClassCastException.
     */
    public final BaseActivity activity;
    /**
     * 0 is BindPhoneActivity, 1 EditEmailActivity, 2 EditPasswordActivity, 3 EditPhoneActivity, 4
     * RegisterActivity, and any other value RetrievePasswordActivity.
     */
    public final int action;

    public CodeCountdownTimer(BaseActivity activity, int action) {
        // 60,000 ms in total with a 1,000 ms interval gives about sixty onTick calls before
        // onFinish.
        super(60000L, 1000L);
        this.action = action;
        this.activity = activity;
    }

    /**
     * Runs once the full minute has elapsed and returns the button to its clickable idle state; it
     * is not called if the timer is cancelled first.
     */
    @Override
    public final void onFinish() {
        int action = this.action;
        BaseActivity baseActivity = this.activity;
        // Each case follows the same three steps for its own screen type and returns, so no case
        // falls through to the next.
        switch (action) {
            case 0:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) baseActivity;
                int bindPhoneFlag = BindPhoneActivity.DEFAULT_FLAG;
                ViewBinding bindPhoneBinding = bindPhoneActivity.viewBinding;
                // A null binding means there is no view to update, so the branch returns without
                // touching the screen.
                if (bindPhoneBinding != null) {
                    ((ActivityBindPhoneBinding) bindPhoneBinding).tvGetCode.setEnabled(true);
                    // The button is re-enabled first, then the screen's refresh runs, then the
                    // label is reset; here the refresh is a static helper taking the activity,
                    // while cases 2, 4 and the default call an instance method.
                    BindPhoneActivity.updateSendButtonState(bindPhoneActivity);
                    ((ActivityBindPhoneBinding) bindPhoneActivity.viewBinding).tvGetCode.setText(R.string.get_auth_code_2);
                    return;
                }
                return;
            // Email screen: same three steps, with the static updateEmailColor as the refresh.
            case 1:
                EditEmailActivity editEmailActivity = (EditEmailActivity) baseActivity;
                int editEmailFlag = EditEmailActivity.defaultFlag;
                ViewBinding editEmailBinding = editEmailActivity.viewBinding;
                if (editEmailBinding != null) {
                    ((EditEmailBinding) editEmailBinding).tvGetCode.setEnabled(true);
                    EditEmailActivity.updateEmailColor(editEmailActivity);
                    ((EditEmailBinding) editEmailActivity.viewBinding).tvGetCode.setText(R.string.get_auth_code_2);
                    return;
                }
                return;
            // Password-edit screen: the refresh is the instance method updateAccountTextColor.
            case 2:
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) baseActivity;
                int editPasswordType = EditPasswordActivity.DEFAULT_TYPE;
                ViewBinding editPasswordBinding = editPasswordActivity.viewBinding;
                if (editPasswordBinding != null) {
                    ((EditPasswordBinding) editPasswordBinding).tvGetCode.setEnabled(true);
                    editPasswordActivity.updateAccountTextColor();
                    ((EditPasswordBinding) editPasswordActivity.viewBinding).tvGetCode.setText(R.string.get_auth_code_2);
                    return;
                }
                return;
            // Phone-edit screen: the refresh is the static updatePhoneTextColor.
            case 3:
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) baseActivity;
                int editPhoneFlag = EditPhoneActivity.DEFAULT_FLAG;
                ViewBinding editPhoneBinding = editPhoneActivity.viewBinding;
                if (editPhoneBinding != null) {
                    ((EditPhoneBinding) editPhoneBinding).tvGetCode.setEnabled(true);
                    EditPhoneActivity.updatePhoneTextColor(editPhoneActivity);
                    ((EditPhoneBinding) editPhoneActivity.viewBinding).tvGetCode.setText(R.string.get_auth_code_2);
                    return;
                }
                return;
            // Registration screen: the refresh is its instance method updateAccountTextColor.
            case 4:
                RegisterActivity registerActivity = (RegisterActivity) baseActivity;
                int registerType = RegisterActivity.DEFAULT_TYPE;
                ViewBinding registerBinding = registerActivity.viewBinding;
                if (registerBinding != null) {
                    ((ActivityRegisterBinding) registerBinding).tvGetCode.setEnabled(true);
                    registerActivity.updateAccountTextColor();
                    ((ActivityRegisterBinding) registerActivity.viewBinding).tvGetCode.setText(R.string.get_auth_code_2);
                    return;
                }
                return;
            // Any action outside 0 to 4 lands here and is treated as the password-retrieval
            // screen, so a wrong code surfaces as a ClassCastException rather than being ignored.
            default:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) baseActivity;
                int retrievePasswordType = RetrievePasswordActivity.DEFAULT_TYPE;
                ViewBinding retrievePasswordBinding = retrievePasswordActivity.viewBinding;
                if (retrievePasswordBinding != null) {
                    ((ActivityRetrievePasswordBinding) retrievePasswordBinding).tvGetCode.setEnabled(true);
                    retrievePasswordActivity.updateAccountTextColor();
                    ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).tvGetCode.setText(R.string.get_auth_code_2);
                    return;
                }
                return;
        }
    }

    /**
     * Called about once a second with the time left; it only rewrites the label and never changes
     * whether the button is enabled.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        int action = this.action;
        BaseActivity baseActivity = this.activity;
        switch (action) {
            case 0:
                // Integer division truncates, so 59,999 ms shows "59" and 999 ms shows "0"; the
                // int cast cannot overflow because the timer never starts above 60,000 ms.
                String bindPhoneSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) baseActivity;
                int bindPhoneFlag = BindPhoneActivity.DEFAULT_FLAG;
                ViewBinding bindPhoneBinding = bindPhoneActivity.viewBinding;
                // The seconds string fills the get_auth_code_time format resource; with no binding
                // this tick is skipped and the next tick tries again.
                if (bindPhoneBinding != null) {
                    ((ActivityBindPhoneBinding) bindPhoneBinding).tvGetCode.setText(bindPhoneActivity.getString(R.string.get_auth_code_time, new Object[]{bindPhoneSeconds}));
                    return;
                }
                return;
            // Same seconds formatting, written into the email screen's label.
            case 1:
                String editEmailSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                EditEmailActivity editEmailActivity = (EditEmailActivity) baseActivity;
                int editEmailFlag = EditEmailActivity.defaultFlag;
                ViewBinding editEmailBinding = editEmailActivity.viewBinding;
                if (editEmailBinding != null) {
                    ((EditEmailBinding) editEmailBinding).tvGetCode.setText(editEmailActivity.getString(R.string.get_auth_code_time, new Object[]{editEmailSeconds}));
                    return;
                }
                return;
            // Same seconds formatting for the password-edit screen.
            case 2:
                String editPasswordSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) baseActivity;
                int editPasswordType = EditPasswordActivity.DEFAULT_TYPE;
                ViewBinding editPasswordBinding = editPasswordActivity.viewBinding;
                if (editPasswordBinding != null) {
                    ((EditPasswordBinding) editPasswordBinding).tvGetCode.setText(editPasswordActivity.getString(R.string.get_auth_code_time, new Object[]{editPasswordSeconds}));
                    return;
                }
                return;
            // Same seconds formatting for the phone-edit screen.
            case 3:
                String editPhoneSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) baseActivity;
                int editPhoneFlag = EditPhoneActivity.DEFAULT_FLAG;
                ViewBinding editPhoneBinding = editPhoneActivity.viewBinding;
                if (editPhoneBinding != null) {
                    ((EditPhoneBinding) editPhoneBinding).tvGetCode.setText(editPhoneActivity.getString(R.string.get_auth_code_time, new Object[]{editPhoneSeconds}));
                    return;
                }
                return;
            // Same seconds formatting for the registration screen.
            case 4:
                String registerSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                RegisterActivity registerActivity = (RegisterActivity) baseActivity;
                int registerType = RegisterActivity.DEFAULT_TYPE;
                ViewBinding registerBinding = registerActivity.viewBinding;
                if (registerBinding != null) {
                    ((ActivityRegisterBinding) registerBinding).tvGetCode.setText(registerActivity.getString(R.string.get_auth_code_time, new Object[]{registerSeconds}));
                    return;
                }
                return;
            // Every action other than 0 to 4 updates the password-retrieval screen, matching the
            // mapping in onFinish.
            default:
                String retrievePasswordSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) baseActivity;
                int retrievePasswordType = RetrievePasswordActivity.DEFAULT_TYPE;
                ViewBinding retrievePasswordBinding = retrievePasswordActivity.viewBinding;
                if (retrievePasswordBinding != null) {
                    ((ActivityRetrievePasswordBinding) retrievePasswordBinding).tvGetCode.setText(retrievePasswordActivity.getString(R.string.get_auth_code_time, new Object[]{retrievePasswordSeconds}));
                    return;
                }
                return;
        }
    }
}
