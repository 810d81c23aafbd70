package actions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.UriUtils;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;

import java.io.File;
import java.util.List;

import app.audio.LogUtil;
import app.callback2.SettingsCallbacks;

/**
 * A small callback of the AI screens told apart by kind. As a list observer: 4 the draw screen's
 * list (shown, then scrolled to the end), 6 the call-translation history, 13 a simultaneous
 * interpretation session. As an activity result: 7 the image picked for feedback. As the answer
 * of an auth check or SDK initialisation: 12 refreshes the settings screen; 6 (home), 7 (voice
 * assistant confirm), 8 (record-card home) and 10 (settings) only log, the work is done by the
 * check itself. 15 and 16 only carry their web page to ImageDownloadTask, which reads kind and
 * target.
 */
public class ActionCallback implements app.callback2.SuccessCallback, app.callback2.SuccessCallback3,
        com.selviro.ai.manager.SuccessCallback, Observer<Object>, ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind) {
        this(kind, null);
    }

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
        if (kind == 12) {
            ((SettingsCallbacks) target).activity.updateViews();
            return;
        }
        LogUtil.logDebug("ActionCallback", "kind " + kind + " succeeded");
    }

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        switch (kind) {
            case 4: {
                AIDrawActivity activity = (AIDrawActivity) target;
                activity.adapter.submitList(list);
                activity.handler.postDelayed(activity.dispatchTask, 100L);
                return;
            }
            case 6:
                ((CallTransInfoListActivity) target).adapter.submitList(list);
                return;
            default:
                ((SimulInterpShowActivity) target).adapter.submitList(list);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 7: the picked image (null when the picker was closed).
        if (result == null) {
            return;
        }
        FeedbackActivity activity = (FeedbackActivity) target;
        File file = UriUtils.uri2File((Uri) result);
        if (file != null) {
            activity.imagePath = file.getAbsolutePath();
            FeedbackActivity.setImage(activity, file);
        }
    }
}
