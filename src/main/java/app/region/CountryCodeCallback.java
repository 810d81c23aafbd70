package app.region;

import android.app.Activity;
import android.widget.TextView;

import com.selviro.ai.R;
import com.selviro.ai.ui.dialog.StringResultCallback;

/**
 * The country code picked in the retrieve-password screen's picker is shown with a leading plus
 * sign in the screen's country code text.
 */
public final class CountryCodeCallback implements StringResultCallback {
    public final Activity activity;

    public CountryCodeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String code) {
        ((TextView) activity.findViewById(R.id.country_code_text)).setText("+" + code);
    }
}
