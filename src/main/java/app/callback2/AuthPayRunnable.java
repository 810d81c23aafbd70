/*
 * Runnable that ends a pending pay request on the pay screen: the type chosen at construction
 * picks which message is shown and whether the fragment state is checked first.
 */
package app.callback2;

import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayRunnable implements Runnable {
    public final int type;
    public final AuthPayActivity activity;

    public AuthPayRunnable(AuthPayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        AuthPayActivity activity = this.activity;
        // Case 0 acts only when getSupportFragmentManager().isStateSaved() is false, and it also clears
        // awaitingPayReturn. Case 1 and every other value always hide loading and show their
        // message.
        switch (type) {
            case 0:
                // If the state is already saved, nothing at all happens, so awaitingPayReturn
                // stays true and the loading dialog stays up.
                if (!activity.getSupportFragmentManager().isStateSaved()) {
                    activity.awaitingPayReturn = false;
                    activity.hideLoadingDialog();
                    activity.showMessageDialog(activity.getString(2131821659), null);
                    break;
                }
                break;
            case 1:
                activity.hideLoadingDialog();
                activity.showMessageDialog(activity.getString(2131821658), null);
                break;
            // Any type other than 0 and 1 shows the same message as case 0, but without the
            // saved-state check and without clearing awaitingPayReturn.
            default:
                activity.hideLoadingDialog();
                activity.showMessageDialog(activity.getString(2131821659), null);
                break;
        }
    }
}
