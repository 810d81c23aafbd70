/*
 * Observes the AI chat view model's LiveData for AIChatActivity, and the int given at construction
 * fixes which stream an instance expects and how it casts each value. Kind 0 takes the full
 * message list, 1 takes a text to speak, 2 takes one item whose play state changed, and any other
 * kind takes speech-recognition results. A finished recognition result goes down the same send
 * path as a typed message, which is task 6 on RecyclerHolder.
 */
package app.callback2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.viewmodel.AIChatViewModel;
import app.audio.LogUtil;
import app.chat.adapter.AiChatAdapter;
import databinding.AIChatActivityBinding;

import java.util.List;

public final class AIChatObserver implements Observer {
    public final int kind;
    public final AIChatActivity activity;

    public AIChatObserver(AIChatActivity aIChatActivity, int i) {
        this.kind = i;
        this.activity = aIChatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        AIChatActivity aIChatActivity = activity;
        switch (i) {
            case 0:
                // Each new list is submitted and then posts onTimeoutListener on the activity's
                // handler, where it runs 100 ms later.
                List list = (List) obj;
                aIChatActivity.adapter.submitList(list);
                aIChatActivity.handler.postDelayed(aIChatActivity.onTimeoutListener, 100L);
                return;
            case 1:
                int i2 = AIChatActivity.ACTIVITY_FLAG;
                aIChatActivity.getClass();
                // Speech is played only when the autoLogin flag in the app config is set, and
                // otherwise the text is dropped.
                if (AppConfigHolder.appConfig.autoLogin) {
                    aIChatActivity.startPlayTts((String) obj);
                    return;
                }
                return;
            case 2:
                AIChatListItem aIChatListItem = (AIChatListItem) obj;
                AiChatAdapter aiChatAdapter = aIChatActivity.adapter;
                String str = null;
                // A null item leaves the sid null, and the isEmpty check below turns that into a
                // no-op.
                if (aIChatListItem != null) {
                    str = aIChatListItem.getSid();
                }
                aiChatAdapter.getClass();
                if (!TextUtils.isEmpty(str)) {
                    List<Object> currentList = aiChatAdapter.getCurrentList();
                    if (currentList != null && !currentList.isEmpty()) {
                        // Tries the adapter's sid-to-position map first. A missing entry, or one
                        // outside the current list, sends the lookup to a linear scan.
                        Integer num = (Integer) aiChatAdapter.positionBySid.get(str);
                        if (num == null || num.intValue() < 0 || num.intValue() >= currentList.size()) {
                            LogUtil.logDebug("m", "updateItemPlayState ----->哈希表没有找到，降级使用线性查找");
                            // The linear fallback takes the first item whose sid matches. For
                            // example, with sids a, b and c and target b, the position becomes 1.
                            for (int i3 = 0; i3 < currentList.size(); i3++) {
                                if (TextUtils.equals(((AIChatListItem) currentList.get(i3)).getSid(), str)) {
                                    num = Integer.valueOf(i3);
                                    break;
                                }
                            }
                        }
                        // The position is checked again because the scan may find nothing and
                        // leave the map's null or out-of-range value in num. Only a valid position
                        // gets notifyItemChanged.
                        if (num != null && num.intValue() >= 0 && num.intValue() < currentList.size()) {
                            aiChatAdapter.notifyItemChanged(num.intValue());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ASRData aSRData = (ASRData) obj;
                int i4 = AIChatActivity.ACTIVITY_FLAG;
                ((AIChatActivityBinding) aIChatActivity.viewBinding).inputEdit.setText(aSRData.getText());
                // Only state 2 ends the session: it closes the ASR UI, releases the view model and
                // sends the final text like a typed message.
                if (aSRData.getState() == 2) {
                    aIChatActivity.stopAsrUi();
                    aIChatActivity.chatViewModel.release();
                    String text = aSRData.getText();
                    AIChatViewModel aIChatViewModel = aIChatActivity.chatViewModel;
                    aIChatViewModel.getClass();
                    RecyclerHolder.instance.runTask(6, new ActivityTask(aIChatActivity, text, 0));
                    return;
                }
                return;
        }
    }
}
