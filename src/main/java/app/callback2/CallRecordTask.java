package app.callback2;

import com.selviro.ai.ui.CallRecordActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;

import app.audio.ThrottledClickListener;
import app.picture.ActivityLauncher;

/**
 * Case 0 opens the call translation list. Case 1 and the default do nothing while session is null;
 * with a session set, both throw NullPointerException, because that is what throw null does.
 */
public final class CallRecordTask extends ThrottledClickListener {
    public final int actionId;
    public final CallRecordActivity activity;

    public CallRecordTask(CallRecordActivity activity, int actionId) {
        super();
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.actionId) {
            case 0: {
                ActivityLauncher.launch(this.activity, CallTransInfoListActivity.class);
                break;
            }
            case 1: {
                int flag = CallRecordActivity.DEFAULT_FLAG;
                if (this.activity.session != null) {
                    throw null;
                }
                break;
            }
            default: {
                if (this.activity.session != null) {
                    throw null;
                }
                break;
            }
        }
    }
}
