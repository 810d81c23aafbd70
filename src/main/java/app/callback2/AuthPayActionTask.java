/*
 * Handles throttled clicks on the payment screen, with the mode given at construction choosing the
 * action. Mode 0 records an analytics event when analytics is enabled and then starts payment on
 * the activity. Any other mode reads a URL from the user view model and opens it through a VIEW
 * intent, logging an error instead of failing when no app can handle it.
 */
package app.callback2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.viewmodel.UserViewModel2;

import config.AnalyticsConfig;
import app.audio.LogUtil;
import app.audio.ThrottledClickListener;
import app.picture.StringUtils2;

import java.util.HashMap;

public final class AuthPayActionTask extends ThrottledClickListener {
    public final int mode;
    public final AuthPayActivity activity;

    public AuthPayActionTask(AuthPayActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.mode){
            case 0:
                AnalyticsConfig umeng = PlaybackStrategy.instance;
        if (umeng.enabled) {
            boolean isEnable = AppConfigHolder.instance.featureEnabled;
            HashMap<String, Object> params = new HashMap<>();
            params.put("count", 1);
            // The event id depends on a feature flag read from the app config, so the two flows
            // are counted under separate ids; each click reports a count of 1.
            String eventId = isEnable ? "device_activation_payment_click_microsoft" : "device_activation_payment_click";
            MobclickAgent.onEventObject((Context) umeng.context, eventId, params);
        }

        // Payment starts whether or not the analytics event was sent.
        this.activity.startPayment();
                break;
            default:
                AuthPayActivity self = this.activity;
        UserViewModel2 viewModel = self.viewModel;
        // The live data is created on first use, so the read below never goes through a null
        // holder.
        if (viewModel.urlLiveData == null) {
            viewModel.urlLiveData = new androidx.lifecycle.c0_2();
        }
        String webUrl = (String) viewModel.urlLiveData.d();
        // Only a non-empty URL is turned into an intent.
        if (!StringUtils2.isEmpty(webUrl) && !StringUtils2.isEmpty(webUrl)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(webUrl));

            // startActivity throws ActivityNotFoundException when no installed app handles the
            // VIEW intent; catching it keeps the click from crashing the screen.
            try {
                self.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtil.logError("AppUtil", "jumpWebBrowser Exception");
            }
        }
        }

    }
}
