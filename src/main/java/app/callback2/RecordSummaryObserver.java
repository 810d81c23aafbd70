/*
 * Serves the record summary screen in two roles: as the click listener for recording segments and,
 * by mode, as an observer of its LiveData. A segment click seeks the player to the time of the
 * segment before it, or to 0 for the first one. The observer modes update the segment list, the
 * summary text and edit icon, the summary and mind map task states, the mind map when tab 3 is
 * selected, the title, and the audio path. The default mode shows or dismisses a progress dialog.
 */
package app.callback2;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.R;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.TaskState3;
import app.audio.LogUtil;
import app.chat.adapter.RecordPartListener;
import app.databinding.RecordSummaryBinding;
import app.media.MediaPlayerUtil;
import app.picture.StringUtils2;

import java.util.List;

/**
 * 录音总结界面观察者
 *
 * 用途：处理RecordSummaryActivity中的多个观察者（按 mode 区分）
 * 同时作为录音分段列表的点击监听，点击后跳转播放位置
 */
public final class RecordSummaryObserver implements Observer, RecordPartListener
{
    public final int mode; public final RecordSummaryActivity activity;

    public RecordSummaryObserver(RecordSummaryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecordPartListItem recordPartListItem) {
        long startTime; RecordSummaryActivity activity = this.activity;
        List<Object> items = activity.adapter.getCurrentList();
        // indexOf uses equals. An item that is not found gives -1, which takes the else branch and
        // seeks to 0. Clicking index 2 seeks to the time of item 1.
        int currentIndex = items.indexOf(recordPartListItem);

        // 如果有前一项,使用前一项的时间
        if (currentIndex > 0) {
            RecordPartListItem previousItem = (RecordPartListItem) items.get(currentIndex - 1);
            startTime = previousItem.getTime();
        } else {
            // 否则从头开始
            startTime = 0L;
        }

        // 播放器已创建时跳转到指定位置
        MediaPlayerUtil player = activity.playerHolder;
        // MediaPlayer.seekTo takes milliseconds as an int, so the long time is narrowed here.
        int position = (int) startTime;
        // A click made while the player holds no MediaPlayer does nothing.
        if (player.mediaPlayer != null) {
            a0_2.n(position, "seekTo ", "MediaPlayerUtil");
            ((MediaPlayer) player.mediaPlayer).seekTo(position);
        }
    }

    /**
     * 观察者回调
     *
     * case 0: 列表数据更新
     * case 2: 总结内容更新
     * case 3: 总结任务状态变化
     * case 4: 思维导图任务状态变化
     * case 5: 思维导图内容更新（当前为第3个标签时）
     * case 6: 标题更新
     * case 7: 音频文件路径更新
     * default: 加载弹窗显示/隐藏
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                RecordSummaryActivity activity = this.activity;
                List<RecordPartListItem> items = (List<RecordPartListItem>) obj;
                activity.adapter.submitList(items);
                return;
            case 2:
                RecordSummaryActivity activity2 = this.activity;
                String value2 = (String) obj;
                // A non-empty summary is rendered into summaryText, copied into contentText only
                // while isReady is false, and the edit icon is made visible.
                if (!StringUtils2.isEmpty(value2)) {
                    activity2.recordManager.render(((RecordSummaryBinding) activity2.viewBinding).summaryText, value2);
                    if (!activity2.isReady) {
                        ((RecordSummaryBinding) activity2.viewBinding).contentText.setText(value2);
                    }
                    ((RecordSummaryBinding) activity2.viewBinding).editImage.setVisibility(0);
                    return;
                }
                // An empty or null summary clears isReady and hides the edit icon while keeping
                // its space. It also resets the icon image, shows summaryText and hides
                // contentText.
                activity2.isReady = false;
                ((RecordSummaryBinding) activity2.viewBinding).editImage.setVisibility(4);
                ((RecordSummaryBinding) activity2.viewBinding).editImage.setImageResource(R.mipmap.record_record);
                ((RecordSummaryBinding) activity2.viewBinding).summaryText.setVisibility(0);
                ((RecordSummaryBinding) activity2.viewBinding).contentText.setVisibility(4);
                return;
            case 3:
                RecordSummaryActivity activity3 = this.activity;
                TaskState3 state3 = (TaskState3) obj;
                if (state3 != null) {
                    // The branches go by enum ordinal, so reordering TaskState3 changes them.
                    // Ordinal 1 shows the loaded text, clears contentText and selects tab 2.
                    // Ordinal 3 shows the failure text. Null and any other ordinal change nothing.
                    int ordinal = state3.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 3) {
                            ((RecordSummaryBinding) activity3.viewBinding).summaryText.setText(R.string.dialog_msg_load_fail);
                            return;
                        }
                        return;
                    }
                    ((RecordSummaryBinding) activity3.viewBinding).summaryText.setText(R.string.dialog_msg_load_ok);
                    ((RecordSummaryBinding) activity3.viewBinding).contentText.setText("");
                    activity3.selectTab(2);
                    return;
                }
                return;
            case 4:
                RecordSummaryActivity activity4 = this.activity;
                TaskState3 state32 = (TaskState3) obj;
                if (state32 != null) {
                    // Ordinal 1 shows the loaded text and selects tab 3. Ordinal 2 clears the
                    // status. Ordinal 3 shows the failure text. Null and other ordinals change
                    // nothing.
                    int ordinal2 = state32.ordinal();
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 == 3) {
                                ((RecordSummaryBinding) activity4.viewBinding).mindMapStatusText.setText(R.string.dialog_msg_load_fail);
                                return;
                            }
                            return;
                        }
                        ((RecordSummaryBinding) activity4.viewBinding).mindMapStatusText.setText("");
                        return;
                    }
                    ((RecordSummaryBinding) activity4.viewBinding).mindMapStatusText.setText(R.string.dialog_msg_load_ok);
                    activity4.selectTab(3);
                    return;
                }
                return;
            case 5:
                RecordSummaryActivity activity5 = this.activity;
                String value5 = (String) obj;
                // Mind map content that arrives while another tab is selected is not rendered
                // here.
                if (activity5.selectedTab == 3) {
                    activity5.updateMarkmap(value5);
                    return;
                }
                return;
            case 6:
                RecordSummaryActivity activity6 = this.activity;
                String value6 = (String) obj;
                ((RecordSummaryBinding) activity6.viewBinding).titleText.setText(value6);
                return;
            case 7:
                RecordSummaryActivity activity7 = this.activity;
                String value7 = (String) obj;
                activity7.getClass();
                LogUtil.logDebug("RecordSummaryActivity", "audioFilePath: " + value7);
                // An empty or null path leaves the player layout as it was, and the player gets no
                // path.
                if (!StringUtils2.isEmpty(value7)) {
                    ((RecordSummaryBinding) activity7.viewBinding).playerLayout.setVisibility(0);
                    activity7.playerHolder.setAudioPath(value7);
                    return;
                }
                return;
            default:
                RecordSummaryActivity activity8 = this.activity;
                Boolean isShowing = (Boolean) obj;
                ProgressDialogFragment dialog = activity8.optionsDialog;
                // A null value counts as false. true shows the dialog as non-cancelable only if it
                // is not already added, and false or null dismisses it only if it is added, so
                // repeated equal values do nothing.
                if (isShowing != null && isShowing) {
                    if (!dialog.isAdded()) {
                        dialog.setCancelable(false);
                        dialog.show(activity8.getSupportFragmentManager(), "RecordSummaryActivity");
                        return;
                    }
                    return;
                } else if (dialog.isAdded()) {
                    dialog.dismiss();
                    return;
                } else {
                    return;
                }
        }
    }

}
