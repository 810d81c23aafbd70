/*
 * Serves the AI image understanding screen in two roles. As a dialog callback, confirming submits
 * work through the shared SDK manager, and cancelling does nothing. As a LiveData observer, each
 * new list is given to the screen's adapter, and the activity's timeoutRunnable is then scheduled
 * on its main handler 100 ms later.
 */
package app.callback2;

import androidx.lifecycle.Observer;

import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.SdkInitHolder;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import app.task.TaskSubmitCallback;

import java.util.List;

/**
 * AI图像理解回调
 * 实现接口：DialogCallback + Observer
 *
 * 对话框回调功能：
 * 1. onConfirm() - 确认按钮点击，提交任务
 * 2. onCancel() - 取消按钮点击（空实现）
 *
 * 观察者功能：
 * 3. onChanged(List) - 列表更新，提交列表并延迟执行activity中的任务
 */
public final class AIImageUnderstandingCallback implements DialogCallback, Observer {
    public final AIImageUnderstandingActivity activity;

    public AIImageUnderstandingCallback(AIImageUnderstandingActivity activity) {
        this.activity = activity;
    }

    /**
     * DialogCallback接口实现（对话框回调）
     */
    @Override
    public void onCancel() {
    }

    /**
     * Observer接口实现（观察者）
     */
    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        this.activity.adapter.submitList(list);
        // The runnable is posted only after submitList, so the adapter already holds the new list
        // when it runs. Each update posts it again, so several quick updates queue several runs.
        this.activity.mainHandler.postDelayed(this.activity.timeoutRunnable, 100L);
    }

    /**
     * DialogCallback接口实现（对话框回调）
     *
     * 执行流程：
     * 1. 创建任务提交回调
     * 2. 读取缓存的图片字节数据
     * 3. 获取应用配置
     * 4. 提交任务
     */
    @Override
    public void onConfirm() {
        TaskSubmitCallback taskSubmitCallback = new TaskSubmitCallback(4);
        byte[] imageBytes = AIImageUnderstandingActivity.cachedImageBytes;
        AppConfigHolder.appConfig.getConfig();
        // The manager receives a MultiCallback built from the activity, mode 9 and the
        // TaskSubmitCallback created above with 4.
        SdkInitHolder.sdkInitManager.submit(new MultiCallback(this.activity, 9, taskSubmitCallback));
    }
}
