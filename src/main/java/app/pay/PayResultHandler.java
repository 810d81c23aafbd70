package app.pay;

import android.app.Activity;

/** Holds the pay screen a pay result dialog belongs to. */
public final class PayResultHandler {
    public final Activity activity;

    public PayResultHandler(Activity activity) {
        this.activity = activity;
    }
}
