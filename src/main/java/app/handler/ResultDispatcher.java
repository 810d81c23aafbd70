package app.handler;

import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.viewmodel.RequestCallback;

import app.dispatch.TaskDispatcher;

/**
 * The microphone permission tip's callback (kind 20: conversation translation, 27: recording; target
 * is the activity): confirming opens the app's details settings so the permission can be granted
 * (TaskDispatcher does it).
 * Kind 23 is the answer of the phone change (EditPhoneActivity): success shows the success text
 * and closes the screen on confirm, an error code or a failure shows its text.
 */
public final class ResultDispatcher extends TaskDispatcher implements RequestCallback {
    public ResultDispatcher(int kind, Object target) {
        super(kind, target);
    }

    @Override
    public void onSuccess(Object object) {
        EditPhoneActivity activity = (EditPhoneActivity) target;
        CommonResponse response = (CommonResponse) object;
        if (response.getErrorCode() == 0) {
            activity.showResultDialog(activity.getString(2131821629), new DialogCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    activity.finish();
                }
            });
            return;
        }
        activity.showTip(ResponseCode.getCodeString(activity, response.getErrorCode()), null);
    }

    @Override
    public void onFail() {
        EditPhoneActivity activity = (EditPhoneActivity) target;
        activity.showTip(activity.getString(2131821628), null);
    }
}
