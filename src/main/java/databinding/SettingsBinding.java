package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the AI settings screen that the settings callbacks read under this name: the
 * licence / MAC / device-number texts, the loading layout and the value texts of the TTS speed,
 * broadcast preference, speech node, server type and theme rows. ActivitySettingBinding, the
 * screen's binding, fills them.
 */
public abstract class SettingsBinding implements ViewBinding {
    public final TextView licenseText;
    public final TextView macText;
    public final TextView deviceNoText;
    public final LinearLayout loadingLayout;
    public final TextView tvBroadcastPreference;
    public final TextView tvServerType;
    public final TextView tvThemeMode;
    public final TextView tvMicrosoftNode;
    public final TextView tvTtsSpeed;

    protected SettingsBinding(TextView licenseText, TextView macText, TextView deviceNoText, LinearLayout
    loadingLayout,
            TextView tvBroadcastPreference, TextView tvServerType, TextView tvThemeMode, TextView tvMicrosoftNode,
            TextView tvTtsSpeed) {
        this.licenseText = licenseText;
        this.macText = macText;
        this.deviceNoText = deviceNoText;
        this.loadingLayout = loadingLayout;
        this.tvBroadcastPreference = tvBroadcastPreference;
        this.tvServerType = tvServerType;
        this.tvThemeMode = tvThemeMode;
        this.tvMicrosoftNode = tvMicrosoftNode;
        this.tvTtsSpeed = tvTtsSpeed;
    }

    @Override
    public abstract View getRoot();
}
