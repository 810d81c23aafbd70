package app.callback2;

import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.ui.SettingsActivity;

/**
 * A kind-picked listener; target is the object its kind works on. As an AuthCallback: kind 0 is
 * the settings screen's activation result (target: its CallbackDispatcher, whose secondArg is the
 * SettingsActivity): success refreshes the screen, failure shows the error dialog; kind 9 is
 * CallbackAdapter's license retry (target: that adapter): success goes on as the adapter's own.
 */
public final class ActionSheetListener implements AuthCallback {
    public final int kind;
    public Object target;

    public ActionSheetListener(int kind) {
        this.kind = kind;
    }

    public ActionSheetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
        if (kind == 9) {
            ((CallbackAdapter) target).onSuccess();
            return;
        }
        ((SettingsActivity) ((CallbackDispatcher) target).secondArg).updateViews();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (kind == 9) {
            ((CallbackAdapter) target).onFail(errorCode, errorMsg);
            return;
        }
        SettingsActivity.showErrorMessage((SettingsActivity) ((CallbackDispatcher) target).secondArg, errorCode, errorMsg);
    }
}
