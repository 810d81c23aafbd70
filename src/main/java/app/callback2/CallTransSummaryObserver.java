/*
 * Routes every LiveData update on the call summary screen through one onChanged method, with the
 * branch chosen by the type fixed at construction. One instance must therefore be registered per
 * LiveData, with the type that matches it. Each branch casts the value to what its LiveData emits
 * and writes into the activity's view binding, adapter, media player holder or enabled flag.
 * Branches 1 and 4 also read state the activity owns, the enabled flag and the selected tab, so
 * their effect depends on what other code set there before the update arrives.
 */
package app.callback2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import com.selviro.ai.R;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.viewmodel.TaskState;

import java.util.List;

/**
 * 通话总结页的 LiveData Observer 实现类。
 * 类型说明（用于 observe 到 ViewModel 不同 LiveData 时的回调）：
 * <ul>
 *   <li><b>0</b> – 列表数据：提交到适配器并展示或隐藏空视图；</li>
 *   <li><b>1</b> – 摘要文案：更新摘要区域（正文、icon、显隐）；</li>
 *   <li><b>2</b> – 全文任务状态：按状态更新状态文案或切换 Tab；</li>
 *   <li><b>3</b> – 总结任务状态：按状态更新总结状态文案或切换 Tab；</li>
 *   <li><b>4</b> – 总结正文：当前为总结 Tab 时渲染 Markdown；</li>
 *   <li><b>5</b> – 全文转写正文：更新全文区 TextView；</li>
 *   <li><b>其余</b> – 录音文件路径：显示音频区并加载该文件。</li>
 * </ul>
 */
public final class CallTransSummaryObserver implements Observer {

    /**
     * 对应 activity 中的 observe 分支，不同值对应不同 LiveData 的 observe 回调。
     */
    public final int type;

    /**
     * 总结页 Activity，供各分支访问 viewBinding、adapter、mediaPlayerHolder 等。
     */
    public final CallTransSummaryActivity activity;

    /**
     * Both fields are final, so an instance always handles one kind of update for one activity.
     */
    public CallTransSummaryObserver(CallTransSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object d) {
        // The cast in each branch must match the LiveData this observer is attached to, or it
        // throws ClassCastException. Every type above 5 falls into the audio path branch.
        switch (type) {
            case 0: {
                // The list is handed to the adapter even when it is null. The empty view is shown
                // for both a null and an empty list; for example, a list of 3 items hides it.
                List roomSuggest = (List) d;
                activity.adapter.submitList(roomSuggest);
                if (roomSuggest != null && !roomSuggest.isEmpty()) {
                    activity.viewBinding.emptyView.setVisibility(View.GONE);
                } else {
                    activity.viewBinding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                String summary = (String) d;
                if (!StringUtils2.isEmpty(summary)) {
                    // A non-empty summary always goes into statusText with span handling.
                    // summaryText is overwritten only while the enabled flag is false.
                    activity.sessionManager.setTextWithSpans(activity.viewBinding.statusText, summary);
                    if (!activity.enabled) {
                        activity.viewBinding.summaryText.setText(summary);
                    }
                    activity.viewBinding.summaryIcon.setVisibility(View.VISIBLE);
                } else {
                    // An empty summary clears the enabled flag, so the next non-empty summary also
                    // fills summaryText. The icon is made INVISIBLE rather than GONE, which keeps
                    // its layout space.
                    activity.enabled = false;
                    activity.viewBinding.summaryIcon.setVisibility(View.INVISIBLE);
                    activity.viewBinding.summaryIcon.setImageResource(R.drawable.icon_chat2);
                    activity.viewBinding.statusText.setVisibility(View.VISIBLE);
                    activity.viewBinding.summaryText.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 2: {
                TaskState taskState = (TaskState) d;
                int defaultCode = CallTransSummaryActivity.DEFAULT_CODE;
                // A null state is ignored, and IDLE and SUCCESS leave the views unchanged in this
                // branch.
                if (taskState == null) {
                    break;
                }
                switch (taskState) {
                    case IDLE:
                        break;
                    case PROCESSING:
                        // While the full-text task runs, the status shows the loading string, the
                        // old summary text is cleared and tab 2 is selected.
                        activity.viewBinding.statusText.setText(R.string.content_loading2);
                        ((CallTransSummaryActivity) activity).viewBinding.summaryText.setText("");
                        ((CallTransSummaryActivity) activity).selectTab(2);
                        break;
                    case SUCCESS:
                        break;
                    case FAILED:
                        activity.viewBinding.statusText.setText(R.string.content_failed2);
                        break;
                }
                break;
            }
            case 3: {
                // Follows the same pattern as branch 2 but drives secondaryStatus and tab 3.
                // Unlike branch 2, SUCCESS blanks the status line.
                TaskState taskState = (TaskState) d;
                int defaultCode = CallTransSummaryActivity.DEFAULT_CODE;
                if (taskState == null) {
                    break;
                }
                switch (taskState) {
                    case IDLE:
                        break;
                    case PROCESSING:
                        activity.viewBinding.secondaryStatus.setText(R.string.content_loading2);
                        ((CallTransSummaryActivity) activity).selectTab(3);
                        break;
                    case SUCCESS:
                        activity.viewBinding.secondaryStatus.setText("");
                        break;
                    case FAILED:
                        activity.viewBinding.secondaryStatus.setText(R.string.content_failed2);
                        break;
                }
                break;
            }
            case 4: {
                String summaryContent = (String) d;
                // An empty body is ignored. A non-empty body that arrives while another tab is
                // selected is not rendered by this observer.
                if (!StringUtils2.isEmpty(summaryContent)) {
                    // 仅在总结 Tab 选中时渲染
                    if (activity.selectedTab == 3) {
                        activity.renderMarkdown(summaryContent);
                    }
                } else {
                    int defaultCode = CallTransSummaryActivity.DEFAULT_CODE;
                }
                break;
            }
            case 5: {
                String fullTextContent = (String) d;
                int defaultCode = CallTransSummaryActivity.DEFAULT_CODE;
                // The text is set exactly as received, including null or empty, with no emptiness
                // check.
                activity.viewBinding.contentText.setText(fullTextContent);
                break;
            }
            default: {
                String filePath = (String) d;
                int defaultCode = CallTransSummaryActivity.DEFAULT_CODE;
                // The path is logged before the check, so empty values are logged too. An empty
                // path leaves the audio container's visibility as it was.
                LogUtil.logDebug("CallTransSummaryActivity", "audioFilePath: " + filePath);
                if (!StringUtils2.isEmpty(filePath)) {
                    activity.viewBinding.audioContainer.setVisibility(View.VISIBLE);
                    activity.mediaPlayerHolder.load(filePath);
                }
                break;
            }
        }
    }
}
