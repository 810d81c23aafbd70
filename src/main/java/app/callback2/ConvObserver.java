package app.callback2;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.ConvTranslationActivity;

import java.util.List;

import app.audio.LogUtil;
import app.picture.ToastUtils2;

/**
 * The conversation screen's observers, by kind: 0 the conversation list (shown, then scrolled to
 * the last row by ConvTranslationUiRunnable kind 0), 1 the microphone level (this layout has no
 * level meter, so it is only logged), 2 a recognition or translation error (toast).
 */
public final class ConvObserver implements Observer {
    public final ConvTranslationActivity activity;
    public final int kind;

    public ConvObserver(ConvTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                activity.listAdapter.submitList((List) value);
                activity.runOnUiThread(new ConvTranslationUiRunnable(activity, 0));
                return;
            case 1:
                LogUtil.logDebug(activity.tag, "level " + value);
                return;
            default:
                ErrorMsg error = (ErrorMsg) value;
                if (error != null) {
                    ToastUtils2.show(activity, error.getMessage());
                }
        }
    }
}
