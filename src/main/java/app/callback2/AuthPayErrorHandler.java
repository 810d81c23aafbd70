/*
 * Reacts to a failed subscription request on the payment screen by hiding the loading dialog, then
 * showing a failure message dialog with no callback.
 */
package app.callback2;

import com.selviro.ai.R;
import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayErrorHandler {
    public final AuthPayActivity activity;

    public AuthPayErrorHandler(AuthPayActivity activity){
        this.activity = activity;
    }

    public void onError(){
        AuthPayActivity self = this.activity;
        self.hideLoadingDialog();
        self.showMessageDialog(self.getString(R.string.express_subscription_status_failed), null);
    }
}
