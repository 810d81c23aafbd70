/*
 * Polls an order's status for up to 30 seconds, sending a getOrderInfo request every 3 seconds,
 * which gives roughly ten polls. Responses go through CallbackDispatcher3 and a CallbackAdapter
 * that wraps this timer. When the countdown ends and the owner's loaded flag is still false, a
 * payment timeout is recorded and an AuthPayTask for the callback is posted after 500 ms.
 */
package com.selviro.ai.viewmodel;

import android.os.CountDownTimer;

import app.dispatch2.ActionDispatcher;
import app.aiapi.OriginalSoundApi;
import app.callback2.AuthPayTask;
import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher3;
import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;
import app.picture.StringUtils2;

import com.selviro.ai.manager.PlaybackStrategy;

public final class OrderPollTimer extends CountDownTimer {
    public final UserViewModel2 owner;
    public final String orderId;
    public final ActionDispatcher callback;

    public OrderPollTimer(UserViewModel2 owner, String orderId, ActionDispatcher callback) {
        super(30000L, 3000L);
        this.owner = owner;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        if (this.owner.loaded) {
            return;
        } else {
            ActionDispatcher dispatcher = callback;
            PlaybackStrategy.ANALYTICS.onPayTimeout();
            DefaultListenerHolder.instance.postDelayed(new AuthPayTask(dispatcher, 0), 500L);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CallbackAdapter nestedCallback = new CallbackAdapter(15,OrderPollTimer.this);
        String orderId = this.orderId;
        // An empty order id skips this tick's request but leaves the timer running, so the error
        // is logged on every tick.
        if (StringUtils2.isEmpty(orderId)) {
            LogUtil.logError("AuthPayViewModel", "getOrderInfo error");
            return;
        }
        OriginalSoundApi.getService().getOrderInfo(orderId).enqueue(new CallbackDispatcher3(14, nestedCallback));
    }
}
