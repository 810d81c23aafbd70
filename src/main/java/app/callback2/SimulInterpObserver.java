package app.callback2;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.SimulInterpActivity;
import databinding.SimulInterpBinding;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;

import java.util.List;

/**
 * SimulInterpActivity 观察者
 * 作用：监听ViewModel的LiveData变化
 */
public final class SimulInterpObserver implements Observer
{
    public final int mode; public final SimulInterpActivity activity;

    public SimulInterpObserver(SimulInterpActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    /**
     * 观察者回调
     *
     * 3种观察类型：
     * case 0: 实时文本列表变化
     * case 1: 错误信息变化
     * default: 计时器变化
     */
    @Override
    public final void onChanged(Object obj) {
        SimulInterpActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                List items = (List) obj;
                // A null or empty list shows statusText in place of the content. INVISIBLE rather
                // than GONE keeps the content's layout space.
                if (items != null) {
                    activity.getClass();
                    if (!items.isEmpty()) {
                        ((SimulInterpBinding) activity.viewBinding).contentLayout.setVisibility(android.view.View.VISIBLE);
                        ((SimulInterpBinding) activity.viewBinding).statusText.setVisibility(android.view.View.GONE);
                    } else {
                        ((SimulInterpBinding) activity.viewBinding).contentLayout.setVisibility(android.view.View.INVISIBLE);
                        ((SimulInterpBinding) activity.viewBinding).statusText.setVisibility(android.view.View.VISIBLE);
                    }
                } else {
                    ((SimulInterpBinding) activity.viewBinding).contentLayout.setVisibility(android.view.View.INVISIBLE);
                    ((SimulInterpBinding) activity.viewBinding).statusText.setVisibility(android.view.View.VISIBLE);
                }
                activity.adapter.submitList(items);
                // The scroll runs only for a non-null list, after submitList.
                if (items != null) {
                    ((SimulInterpBinding) activity.viewBinding).recyclerView.smoothScrollToPosition(items.size());
                    return;
                }
                return;
            case 1:
                ErrorMsg errorMsg = (ErrorMsg) obj;
                ToastUtils2.show(activity, errorMsg.toString());
                // A recordTime of 0 means no start time is held. An error that ends the session adds
                // the elapsed seconds, truncated, e.g. 90500 ms adds 90, and clears the start so the
                // save does not add them again; after any other error the save counts the session.
                if (activity.recordTime != 0 && errorMsg.getCode() == -6) {
                    long currentTime = System.currentTimeMillis();
                    PlaybackStrategy.HIGH_PRIORITY.addUsageTime((currentTime - activity.recordTime) / 1000);
                    activity.recordTime = 0;
                }
                // Only code -6 ends the session: the read-aloud is stopped, the controls reset
                // to idle on the UI thread, then recording stops. Other codes only show the toast.
                if (errorMsg.getCode() == -6) {
                    TtsManagerHolder.instance.stopTTS(null);
                    activity.runOnUiThread(new SimulInterpResetTask(activity, 0));
                    activity.stopRecording();
                    return;
                }
                return;
            default:
                // The timer value must be a non-null Long, because it is unboxed before
                // formatting.
                Long aLong = (Long) obj;
                ((SimulInterpBinding) activity.viewBinding).timeText.setText(TimeFormatUtils.formatDuration(aLong.longValue()));
                return;
        }
    }
}
