/*
 * Observes live data for the payment screen and routes each value by the kind fixed at
 * construction: kind 0 hands a charge list to the activity, and every other kind treats the value
 * as one charge and shows a free-trial entry for it.
 */
package app.callback2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selviro.ai.R;
import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.ui.AuthPayActivity;

import java.util.List;

import app.binding.AuthPayBinding;

public final class AuthPayObserver implements Observer {
    public final int kind;
    public final AuthPayActivity activity;

    public AuthPayObserver(AuthPayActivity host, int kind) {
        this.kind = kind;
        this.activity = host;
    }


    @Override
    public final void onChanged(Object value) {
        int a = this.kind;
        AuthPayActivity b = this.activity;
        switch (a) {

            case 0:
                final List<ChargeInfo> chargeInfos = (List<ChargeInfo>) value;
                b.bindChargeInfos(chargeInfos);
                break;

            default:
            case 1:
                ChargeInfo chargeInfo = (ChargeInfo) value;
                // The label is the free-trial string followed by the charge's time-type text, and
                // the charge is kept as the view's tag so other handlers can read it back.
                String text = b.getString(R.string.free_trial) + b.getTimeTypeText(chargeInfo);
                ((AuthPayBinding) b.viewBinding).freeTrialText.setText(text);
                ((AuthPayBinding) b.viewBinding).freeTrialView.setVisibility(View.VISIBLE);
                ((AuthPayBinding) b.viewBinding).freeTrialView.setTag(chargeInfo);
                break;
        }
    }

}
