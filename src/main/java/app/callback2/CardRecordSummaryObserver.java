/*
 * Feeds live data into the recording summary screen and seeks the audio when a transcript part is
 * tapped. One class serves several observers, each built with an index that says which value it
 * receives. These values are the title, the audio path, the loading flag, markmap text, transcript
 * parts, summary text, the summary task state and the mind-map task state. Each branch casts the
 * value to the type its index expects and updates views or the player on the activity.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.view.View;

import app.audio.LogUtil;
import app.chat.adapter.RecordPartListener;
import app.dispatch.ViewModelProvider;
import app.picture.StringUtils2;
import com.selviro.ai.R;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.TaskState;
import binding.CardRecordSummaryBinding;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CardRecordSummaryObserver implements Observer, RecordPartListener {
    /**
     * Picks the branch in onChanged; index 3 and any index other than 0 to 2 and 4 to 7 go to the
     * default branch.
     */
    public final int index;
    public final CardRecordSummaryActivity activity;

    public CardRecordSummaryObserver(CardRecordSummaryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecordPartListItem item) {
        CardRecordSummaryActivity activity = this.activity;
        List<Object> result = activity.adapter.getCurrentList();
        // Seeks to the time stored on the item before the tapped one; the first item, or an item
        // not found (index -1), seeks to 0. For example, tapping the third item seeks to the
        // second item's time.
        int index = result.indexOf(item);
        long itemTime = 0L;
        if (index > 0) {
            RecordPartListItem oldItem = (RecordPartListItem) result.get(index - 1);
            itemTime = oldItem.getTime();
        }
        ViewModelProvider viewModelProvider2 = activity.audioPlayer;
        // The time is passed to MediaPlayer.seekTo, which takes milliseconds, so the stored time
        // must already be in milliseconds.
        int position = (int) itemTime;
        // With no player loaded, the tap does nothing.
        if ((MediaPlayer) viewModelProvider2.mediaPlayer != null) {
            com.umeng.analytics.pro.a0_2.n(position, "seekTo ", "MediaPlayerUtil");
            ((MediaPlayer) viewModelProvider2.mediaPlayer).seekTo(position);
        }
    }

    @Override
    public void onChanged(Object o) {
        int i = index;
        CardRecordSummaryActivity activity = this.activity;


        switch (i) {
            case 0: {
                String str = (String) o;
                ((CardRecordSummaryBinding) activity.viewBinding).titleText.setText(str);
                break;
            }

            case 1: {
                String str2 = (String) o;
                LogUtil.logDebug("CardRecordSummaryActivity", "audioFilePath: " + str2);
                // The player row is made visible and the file loaded only for a non-empty path; an
                // empty path leaves the player row untouched.
                if (!StringUtils2.isEmpty(str2)) {
                    ((CardRecordSummaryBinding) activity.viewBinding).playerLayout.setVisibility(0);
                    activity.audioPlayer.load(str2);
                    break;
                }
                break;
            }

            case 2: {
                ProgressDialogFragment progressDialogFragment = activity.loadingDialog;
                Boolean bool = (Boolean) o;
                // A null flag counts as false. True shows the dialog once and makes it
                // non-cancelable; false dismisses it only if it is attached, so repeated values
                // neither throw nor stack dialogs.
                if (bool != null && bool.booleanValue()) {
                    if (!progressDialogFragment.isAdded()) {
                        progressDialogFragment.setCancelable(false);
                        progressDialogFragment.show(activity.getSupportFragmentManager(), "CardRecordSummaryActivity");
                        break;
                    }
                    break;
                } else if (progressDialogFragment.isAdded()) {
                    progressDialogFragment.dismiss();
                    break;
                } else {
                    break;
                }
            }

            default: {
                String str3 = (String) o;
                if (!StringUtils2.isEmpty(str3)) {
                    // Markmap text is rendered only while tab 3 is current; text that arrives on
                    // another tab is not kept here.
                    if (activity.currentTab == 3) {
                        activity.renderMarkmap(str3);
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }

            case 4: {
                List<Object> items = (List<Object>) o;
                // For non-empty parts, the list is submitted, the progress and empty views are
                // hidden (8 = GONE) and tab 1 is selected; a null or empty list shows the empty
                // view instead.
                if (items != null && !items.isEmpty()) {
                    activity.adapter.submitList(items);
                    ((CardRecordSummaryBinding) activity.viewBinding).progressView.setVisibility(8);
                    ((CardRecordSummaryBinding) activity.viewBinding).emptyView.setVisibility(8);
                    activity.selectTab(1);
                } else {
                    ((CardRecordSummaryBinding) activity.viewBinding).progressView.setVisibility(8);
                    ((CardRecordSummaryBinding) activity.viewBinding).emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 5: {
                String str4 = (String) o;
                if (!StringUtils2.isEmpty(str4)) {
                    activity.recordManager.renderMarkdown(((CardRecordSummaryBinding) activity.viewBinding).summaryText, str4);
                    // The edit field is refreshed only while isEditing is false. The rendered
                    // summary always updates.
                    if (!activity.isEditing) {
                        ((CardRecordSummaryBinding) activity.viewBinding).summaryEdit.setText(str4);
                    }
                    ((CardRecordSummaryBinding) activity.viewBinding).editButton.setVisibility(0);
                } else {
                    // An empty summary resets edit mode: isEditing is cleared, the edit button is
                    // hidden but keeps its space (4 = INVISIBLE), and the text view replaces the
                    // edit field.
                    activity.isEditing = false;
                    ((CardRecordSummaryBinding) activity.viewBinding).editButton.setVisibility(4);
                    ((CardRecordSummaryBinding) activity.viewBinding).editButton.setImageResource(R.drawable.icon_chat_write);
                    ((CardRecordSummaryBinding) activity.viewBinding).summaryText.setVisibility(0);
                    ((CardRecordSummaryBinding) activity.viewBinding).summaryEdit.setVisibility(4);
                }
                break;
            }

            case 6: {
                TaskState it2 = (TaskState) o;
                if (it2 != null) {
                    // Only ordinals 1 and 3 change the views here: 1 shows the processing text,
                    // clears the edit field and selects tab 2, and 3 shows the failed text. Other
                    // states leave the views as they are.
                    switch (it2.ordinal()) {
                        case 1: {
                            ((CardRecordSummaryBinding) activity.viewBinding).summaryText.setText(R.string.status_processing);
                            ((CardRecordSummaryBinding) activity.viewBinding).summaryEdit.setText("");
                            activity.selectTab(2);
                            break;
                        }

                        case 3: {
                            ((CardRecordSummaryBinding) activity.viewBinding).summaryText.setText(R.string.status_failed);
                            break;
                        }
                    }
                }
                break;
            }

            case 7: {
                TaskState it3 = (TaskState) o;
                if (it3 != null) {
                    // Ordinal 1 shows the processing text and selects tab 3, 2 clears the status
                    // text, and 3 shows the failed text; ordinal 0 and any others change nothing.
                    switch (it3.ordinal()) {
                        case 1: {
                            ((CardRecordSummaryBinding) activity.viewBinding).mindMapStatusText.setText(R.string.status_processing);
                            activity.selectTab(3);
                            break;
                        }

                        case 2: {
                            ((CardRecordSummaryBinding) activity.viewBinding).mindMapStatusText.setText("");
                            break;
                        }

                        case 3: {
                            ((CardRecordSummaryBinding) activity.viewBinding).mindMapStatusText.setText(R.string.status_failed);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
