/*
 * Routes clicks on the pay screen by a fixed index: index 0 applies the discount, and every other
 * index selects a charge card, passing the clicked view along.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayClickListener implements View.OnClickListener {
    public final int index;
    public final AuthPayActivity activity;

    public AuthPayClickListener(AuthPayActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        AuthPayActivity activity = this.activity;


        switch (i) {
            case 0: {
                activity.handleDiscount();
                break;
            }

            default: {
                activity.selectChargeCard(v);
                break;
            }
        }
    }
}
