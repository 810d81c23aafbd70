package app.callbacks;

import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.dialog.StringResultCallback;

/**
 * The country-code picker's answer on the bind-phone screen (kind 18): the picked phone code is
 * shown as "+code" in the area-code field.
 */
public final class ActionHandler implements StringResultCallback {
    public final int kind;
    public final BindPhoneActivity activity;

    public ActionHandler(int kind, BindPhoneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(String code) {
        activity.viewBinding.tvAreaCode.setText("+" + code);
    }
}
