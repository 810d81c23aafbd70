/*
 * Observes two LiveData streams for MachineTranslationActivity, with action fixing the expected
 * value type. Action 0 writes the TranslateData's output text into the output view, and any other
 * action shows the ErrorMsg's toString as a toast.
 */
package app.callback2;

import app.binding.MachineTranslationBinding;
import app.picture.ToastUtils2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.MachineTranslationActivity;

/**
 * Observer for translation-related LiveData streams.
 * Handles [TranslateData] and [ErrorMsg] updates.
 *
 * @see MachineTranslationActivity
 */
public final class MachineTranslationObserver implements androidx.lifecycle.Observer {
    /**
     * 观察者事件类型编码
     */
    public final int action;

    /**
     * 当前页面 Activity
     */
    public final MachineTranslationActivity activity;

    public MachineTranslationObserver(MachineTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (action) {
            case 0:
                // Registering this observer on a stream of a different type causes a
                // ClassCastException on the casts here.
                TranslateData data = (TranslateData) t;
                MachineTranslationActivity activity = this.activity;
                final int languageIndex = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                ((MachineTranslationBinding) activity.viewBinding).outputText.setText(data.getOutText());
                break;
            default:
                ErrorMsg errorMsg = (ErrorMsg) t;
                activity = this.activity;
                final int languageIndex2 = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                ToastUtils2.show(activity, errorMsg.toString());
        }
    }
}
