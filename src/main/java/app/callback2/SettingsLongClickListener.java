/*
 * Handles long clicks on SettingsActivity: action 0 opens LogFileActivity, and any other action
 * reveals the license and, when a config flag is on, device identifiers. Every long click is
 * consumed.
 */
package app.callback2;

import databinding.SettingsBinding;
import session.AiSessionManager;
import app.picture.ActivityLauncher;
import helper.ViewModelProviderHelper;
import com.selviro.ai.data.ChinaMobileAiConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.ClientHolder;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.SettingsActivity;

/**
 * Long-click listener for settings page items.
 *
 * @see SettingsActivity
 */
public final class SettingsLongClickListener implements android.view.View.OnLongClickListener {
    /**
     * 长按事件类型编码
     */
    public final int action;

    /**
     * 当前页面 Activity
     */
    public final SettingsActivity activity;

    public SettingsLongClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(android.view.View view) {
        switch (action) {
            case 0:
                SettingsActivity activity = this.activity;
                final int throttle = SettingsActivity.defaultState;
                ActivityLauncher.start(activity, LogFileActivity.class);
                break;
            default:
                activity = this.activity;
                final int throttle2 = SettingsActivity.defaultState;
                ((SettingsBinding) activity.viewBinding).licenseText.setText("License：" + AuthManagerHolder.instance.license);
                ((SettingsBinding) activity.viewBinding).licenseText.setVisibility(0);
                // The MAC text and the device number line are shown only when this appConfig flag
                // is set.
                if (AppConfigHolder.appConfig.useChinaMobile) {
                    ((SettingsBinding) activity.viewBinding).macText.setText("Mac：" + AuthManagerHolder.instance.deviceId);
                    ((SettingsBinding) activity.viewBinding).macText.setVisibility(0);
                    android.widget.TextView textView = ((SettingsBinding) activity.viewBinding).deviceNoText;
                    AiSessionManager aiMessageBinding = ClientHolder.messageBinding;
                    ChinaMobileAiConfig typeConfig = (ChinaMobileAiConfig) aiMessageBinding.chinaMobileAiConfig;
                    // A null config or a null device number type leaves the text empty; otherwise
                    // it reads as the type, a full-width colon, then the number.
                    String deviceNoType = typeConfig == null ? null : typeConfig.getDeviceNoType();
                    ChinaMobileAiConfig config = (ChinaMobileAiConfig) aiMessageBinding.chinaMobileAiConfig;
                    textView.setText(deviceNoType == null ? "" : ViewModelProviderHelper.concat(deviceNoType, "：", config != null ? config.getDeviceNo() : null));
                    ((SettingsBinding) activity.viewBinding).deviceNoText.setVisibility(0);
                }
        }
        // Returning true consumes the long click, so no regular click follows it.
        return true;
    }
}
