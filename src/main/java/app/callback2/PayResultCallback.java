package app.callback2;

import com.selviro.ai.ui.AuthPayActivity;

/** The order a payment screen waits on, registered under the screen's tag in PayCallbackRegistry. */
public final class PayResultCallback {
    public final AuthPayActivity activity;
    public final String orderId;

    public PayResultCallback(AuthPayActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }
}
