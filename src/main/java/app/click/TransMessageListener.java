/*
 * Turns recognition results for the floating call-translation window into transcript rows. A code
 * 201 result carries one recognition or translation segment, and finished segments are appended to
 * the service's transcript list. The adapter then receives a fresh copy of that list, and a scroll
 * to the bottom is rescheduled unless the list view is pressed. Results with other codes,
 * including 200, add no row.
 */
package app.click;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;
import app.callback2.ActionSheetListener;
import app.callback2.CallbackAdapter;
import app.picture.TextUtil;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.manager.ResultListener;
import com.selviro.ai.service.CallTransFloatWindowService;

import java.util.ArrayList;

public final class TransMessageListener implements ResultListener {
    public final CallTransFloatWindowService service;

    public TransMessageListener(CallTransFloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onData(ActionSheetListener result) {
        ScrollToBottomTask task = this.service.touchHelper;
        ArrayList transcriptItems = this.service.transcriptItems;

        int code = result.getCode();
        if (code == 200) {
            StateInfo stateInfo = (StateInfo) result.getData();
        } else if (code == 201) {
            RTASRData data = (RTASRData) result.getData();
            String pid = data.getPid();
            String dataText = data.getData();
            String srcLang = data.getSrcLang();
            String transData = data.getTransData();
            String transLang = data.getTransLang();
            // Role.valueOf throws IllegalArgumentException for a tag that matches no constant,
            // rather than returning null.
            Role role = Role.valueOf(data.getTag());
            int dataState = data.getDataState();
            int tranState = data.getTranState();
            // A segment is logged only when it has a pid and a role, plus text, a translation, or
            // dataState 3.
            if (!TextUtils.isEmpty(pid) && role != null && (!TextUtils.isEmpty(dataText) || !TextUtils.isEmpty(transData) || dataState == 3)) {
                StringBuilder sb = new StringBuilder();
                sb.append("addNewMsg: ").append(pid).append(" ").append(dataText).append(" ");
                sb.append(srcLang).append(" ").append(transData).append(" ");
                sb.append(transLang).append(" ").append(role).append(" ").append(dataState).append(" ").append(tranState);
                String message = sb.toString();
                LogUtil.logDebug("CallTransFloatWindowService", message);
                // Only dataState 2 adds a row: role A keeps the source text with an empty
                // translation, and role B keeps the normalized translation with empty source text.
                // For example, dataState 3 with role A is logged but adds no row.
                if (dataState == 2 && Role.A == role) {
                    ChatListItem item = new ChatListItem(pid, dataText, srcLang, "", transLang, role, System.currentTimeMillis());
                    transcriptItems.add(item);
                }

                if (dataState == 2 && Role.B == role) {
                    String resultText = TextUtil.normalize(transData);
                    ChatListItem item = new ChatListItem(pid, "", srcLang, resultText, transLang, role, System.currentTimeMillis());
                    transcriptItems.add(item);
                }
            }

            // A copy is submitted, so the adapter always gets a distinct list rather than the
            // instance this listener keeps appending to.
            this.service.adapter.submitList(new ArrayList(transcriptItems));

            // 检查RecyclerView的交互状态，只有在用户没有交互时才自动滚动
            if (!((RecyclerView) this.service.binding.recyclerView).isPressed()) {
                // The delay uses the service's shared scroll task, so each result reuses the same
                // Runnable instance.
                CallbackAdapter callbackAdapter = DefaultListenerHolder.defaultClickListener;
                // Removing the task before posting merges bursts: when results arrive less than
                // 100 ms apart, only the last one triggers a scroll.
                callbackAdapter.removeCallbacks(task); // 移除之前的任务，避免重复
                callbackAdapter.postDelayed(task, 100); // 延迟100毫秒
            }
        }
    }
}
