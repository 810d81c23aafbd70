/*
 * Handles the payment result event for the pay screen. Only type 100 is processed: the listener
 * entry is removed by tag, the waiting flag is cleared and the timeout is cancelled. On success,
 * polling of the order's state starts through the view model. On failure, an error step is posted
 * to the screen after half a second.
 */
package app.callback2;

import android.os.CountDownTimer;

import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;
import app.dispatch2.ActionDispatcher;
import app.picture.StringUtils2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.selviro.ai.manager.ChatCacheTypes;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.ResultListener;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.viewmodel.OrderPollTimer;
import com.selviro.ai.viewmodel.UserViewModel2;
import config.AnalyticsConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class AuthPayEventListener implements ResultListener {

    public final AuthPayActivity activity;
    public final String orderId;

    public AuthPayEventListener(AuthPayActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onData(ActionSheetListener event) {
        AnalyticsConfig analyticsConfig = PlaybackStrategy.HIGH_PRIORITY;

        final AuthPayActivity activity = this.activity;
        String str = activity.tag;
        int type = event.getType();
        // Other event types return before anything changes, so the listener stays registered for a
        // later event.
        if (type != 100) {
            return;
        }
        ((ConcurrentHashMap) ChatCacheTypes.cacheType.listenerMap).remove(str);
        BaseResp baseResp = (BaseResp) event.resp;
        int errorCode = baseResp.errCode;
        String obj = (String) event.getMessage();
        StringBuilder sb = new StringBuilder("onEvent: type = ");
        sb.append(type);
        sb.append(", code = ");
        sb.append(errorCode);
        sb.append(", msg = ");
        sb.append(obj);
        String sb2 = sb.toString();
        LogUtil.logInfo(str, sb2);
        activity.awaitingPayReturn = false;
        CallbackAdapter clickAction = DefaultListenerHolder.defaultClickListener;
        // The pending timeout runnable is cancelled before either branch runs, so it cannot fire
        // once a result has arrived.
        clickAction.removeCallback(activity.timeoutRunnable);

        if (errorCode == 0) {
            UserViewModel2 userViewModel = activity.viewModel;
            ActionDispatcher actionDispatcher = new ActionDispatcher(17, activity);
            String str2 = orderId;
            // With no order id nothing is polled and the screen gets no further step; the error is
            // only logged.
            if (StringUtils2.isEmpty(str2)) {
                LogUtil.logError("AuthPayViewModel", "checkOrderPayState error");
                return;
            }
            // Any earlier poll timer is cancelled and replaced, so at most one timer polls at a
            // time; loaded is reset before the new timer starts.
            CountDownTimer orderPollTask = userViewModel.repository;
            if (orderPollTask != null) {
                orderPollTask.cancel();
            }
            userViewModel.loaded = false;
            OrderPollTimer task = new OrderPollTimer(userViewModel, str2, actionDispatcher);
            userViewModel.repository = task;
            task.start();
        } else {
            // In the SDK's BaseResp codes, 0 is success and -2 is user cancel. A cancel posts
            // AuthPayRunnable step 1 and any other code posts step 2, both after 500 ms, and both
            // report onPayError.
            if (errorCode == -2) {
                analyticsConfig.onPayError();
                clickAction.postDelayedTask(new AuthPayRunnable(activity, 1), 500);
            } else {
                analyticsConfig.onPayError();
                clickAction.postDelayedTask(new AuthPayRunnable(activity, 2), 500);
            }
        }
    }
}
