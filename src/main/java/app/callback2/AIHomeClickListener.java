/*
 * Routes clicks on the home screen to actions by a fixed index given at construction, so one
 * listener class serves many views. Most indexes pass a HomeMenuRunnable with a different code to
 * the activity's dispatchMenu. Others open the white-noise web page, the profile or login screen,
 * or the connected-device list, open settings, or close the screen. Any index outside 0 to 16
 * falls to the default branch and dispatches code 7.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import app.audio.LogUtil;
import app.picture.ActivityLauncher;
import app.picture.LocaleUtils2;
import app.picture.LoginUtils2;
import app.picture.SignUtils;
import app.picture.ThemeUtils;
import com.selviro.ai.R;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.dialog.DeviceListDialogFragment;
import devicelist.DeviceListListener;
import feature.usage.DeviceManager2;
import config.AnalyticsConfig;

import java.util.ArrayList;
import java.util.Locale;

public final class AIHomeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed for the listener's lifetime.
     */
    public final int index;
    public final AIHomeActivity activity;

    public AIHomeClickListener(AIHomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        AIHomeActivity activity = this.activity;


        switch (i) {
            case 0: {
                int code = AIHomeActivity.DEFAULT_CODE;
                activity.dispatchMenu(new HomeMenuRunnable(activity, 4));
                break;
            }

            case 1: {
                String str = activity.getString(R.string.whiteNoise);
                String userId = "";
                AnalyticsConfig analyticsConfig = PlaybackStrategy.LOW_PRIORITY;
                // The user id is sent only when logged in; otherwise the userId parameter goes out
                // with an empty value.
                if (analyticsConfig.loggedIn) {
                    userId = analyticsConfig.getUserInfo().getUid();
                }
                String phone = userId;
                // Seconds, not milliseconds; the same reading feeds both the timestamp parameter
                // and the signed token, so the two always agree.
                long timeStamp = System.currentTimeMillis() / 1000;

                StringBuilder sb = new StringBuilder();
                sb.append("https://sleep.vendor.example/web/?userId=");
                sb.append(phone);
                sb.append("&lang=");

                // The locale falls back from the saved app locale to the system locale and then to
                // English, so the calls below never see null.
                Locale locale = LocaleUtils2.getSavedLocale(activity);
                if (locale == null) {
                    locale = LocaleUtils2.getSystemLocale();
                }
                if (locale == null) {
                    locale = Locale.ENGLISH;
                }
                // Maps a few locales to the codes the page expects: Traditional Chinese gives
                // zh-Hant, language id gives in, and ara gives ar; any other locale passes its
                // language code, so French gives fr. Traditional Chinese is matched by full Locale
                // equality, so only an exact zh_TW locale yields zh-Hant.
                String language = Locale.TRADITIONAL_CHINESE.equals(locale) ? "zh-Hant" : "id".equalsIgnoreCase(locale.getLanguage()) ? "in"
                        : "ara".equalsIgnoreCase(locale.getLanguage()) ? "ar": locale.getLanguage();
                sb.append(language);

                sb.append("&theme=");
                // Dark mode sends black, otherwise white.
                sb.append(!ThemeUtils.isDarkMode(activity) ? "white" : "black");

                sb.append("&timestamp=");
                sb.append(timeStamp);
                sb.append("&connect=1");

                sb.append("&sign=");
                String serviceKey = Key.getServiceKey();
                // The token is the service key text followed by the seconds timestamp, signed with
                // that same key; for a timestamp of 1234 the token is the key text with "1234"
                // appended.
                String token = serviceKey + timeStamp;
                String sign = SignUtils.sign(token, serviceKey);
                sb.append(sign);

                String sleepUrl = sb.toString();

                LogUtil.logDebug("AppUtil", "getWhiteNoiseWebUrl = " + sleepUrl);

                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", str);
                intent.putExtra("url", sleepUrl);
                intent.putExtra("is_day_and_night", true);
                activity.startActivity(intent);

                break;
            }

            case 2: {
                // Two login checks apply: without the LoginUtils2 flag the activity's login prompt
                // runs; with it, the analytics config's loggedIn flag then picks the profile
                // screen or the login screen.
                boolean userLoggedIn = LoginUtils2.isLoggedIn(activity);
                if (!userLoggedIn) {
                    activity.requireLogin();
                } else {
                    AnalyticsConfig analyticsConfig2 = PlaybackStrategy.LOW_PRIORITY;
                    if (analyticsConfig2.loggedIn) {
                        ActivityLauncher.launch(activity, UserInfoActivity.class);
                    } else {
                        ActivityLauncher.launch(activity, LoginActivity.class);
                    }
                }
                break;
            }

            case 3: {
                DeviceListDialogFragment deviceListDialogFragment = activity.deviceDialog;
                // Fills and shows the device dialog only when it is not already attached, so
                // repeated taps neither show it twice nor swap its list.
                if (!deviceListDialogFragment.isAdded()) {
                    // A fresh listener is set each time the dialog opens.
                    deviceListDialogFragment.listener = new DeviceListListener();

                    // Each connected device is wrapped in a DeviceListItem in the same order; an
                    // empty device list still opens the dialog, with no items.
                    ArrayList devices = DeviceManager2.getConnectedDevices();
                    ArrayList items = new ArrayList();
                    int j = devices.size();
                    for (int k = 0; k < j; k++) {
                        final DeviceInfo deviceInfo = (DeviceInfo) devices.get(k);
                        items.add(new DeviceListItem(deviceInfo));
                    }
                    deviceListDialogFragment.devices = items;

                    deviceListDialogFragment.show(activity.getSupportFragmentManager(), activity.tag);
                    break;
                }
                break;
            }

            case 4: {
                int code = AIHomeActivity.DEFAULT_CODE;
                activity.dispatchMenu(new HomeMenuRunnable(activity, 10));
                break;
            }

            case 5: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 13));
                break;
            }

            case 6: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 1));
                break;
            }

            case 7: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 2));
                break;
            }

            case 8: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 6));
                break;
            }

            case 9: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 3));
                break;
            }

            case 10: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 14));
                break;
            }

            case 11: {
                // Closes the home screen itself.
                activity.finish();
                break;
            }

            case 12: {
                ActivityLauncher.launch(activity, SettingsActivity.class);
                break;
            }

            case 13: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 5));
                break;
            }

            case 14: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 8));
                break;
            }

            case 15: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 12));
                break;
            }

            case 16: {
                activity.dispatchMenu(new HomeMenuRunnable(activity, 11));
                break;
            }

            default: {
                // Catches every index other than 0 to 16.
                activity.dispatchMenu(new HomeMenuRunnable(activity, 7));
                break;
            }
        }
    }
}
