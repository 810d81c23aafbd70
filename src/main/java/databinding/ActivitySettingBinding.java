/*
 * Gives the settings screen's views to callers as typed fields. The activity looks up the views
 * and passes them to the public constructor. The constructor first hands nine views to
 * SettingsBinding: six are found by id inside rootView, and three are the theme, voice-node and
 * audio value TextViews it was also given. It then stores its own parameters and looks up two more
 * layouts by id. Because the super call must come first, the six base-class lookups run before any
 * field of this class is set.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.SettingsActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * The settings views other callers read through SettingsBinding live in that base class. Some callers
 * know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class ActivitySettingBinding extends SettingsBinding {
    /**
     * Returned by getRoot; it is also the view that every by-id lookup in the constructor searches
     * from.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ShapeLinearLayout rowAbout;

    @NonNull
    public final LinearLayout rowAccount;

    @NonNull
    public final ShapeLinearLayout rowOffline;

    @NonNull
    public final ShapeLinearLayout rowVoice;

    @NonNull
    public final ShapeLinearLayout rowVideo;

    @NonNull
    public final ShapeLinearLayout rowCamera;

    @NonNull
    public final ShapeLinearLayout rowFeature;

    @NonNull
    public final ShapeLinearLayout rowInvite;

    @NonNull
    public final ShapeLinearLayout rowWhiteList;

    @NonNull
    public final ShapeLinearLayout rowLogin;

    @NonNull
    public final ShapeLinearLayout rowLicense;

    @NonNull
    public final ShapeLinearLayout rowExtra;

    @NonNull
    public final ShapeLinearLayout rowInviteCode;

    @NonNull
    public final ShapeLinearLayout rowGateway;

    @NonNull
    public final ShapeLinearLayout rowCallTrans;

    @NonNull
    public final ShapeLinearLayout rowGeneral;

    @NonNull
    public final ShapeLinearLayout rowCallTransSetting;

    @NonNull
    public final Switch switchAutoLogin;

    @NonNull
    public final Switch switchTranslation;

    @NonNull
    public final Switch switchNotifications;

    @NonNull
    public final TextView tvBuildVersion;

    @NonNull
    public final TextView tvHelloHi;

    @NonNull
    public final TextView tvLoginUser;

    /**
     * tvAudioValue, tvVoiceNodeValue and tvThemeValue are also passed to SettingsBinding in the
     * super call, so the base class receives these same view objects.
     */
    @NonNull
    public final TextView tvAudioValue;

    @NonNull
    public final TextView tvLanguageValue;

    @NonNull
    public final TextView tvVoiceNodeValue;

    @NonNull
    public final TextView tvTranslationValue;

    @NonNull
    public final TextView tvThemeValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvModeValue;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvGreeting;

    /**
     * Not a constructor parameter: statusLayout and typeOptionLayout are found by id in rootView
     * when the object is built.
     */
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final LinearLayout typeOptionLayout;

    /**
     * Public so the activity can build it from views it found itself. The argument order must
     * match this list exactly: many parameters share a type, such as ShapeLinearLayout, Switch or
     * TextView, so a swap compiles and binds the wrong view.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ShapeLinearLayout rowAbout, @NonNull LinearLayout rowAccount,
            @NonNull ShapeLinearLayout rowOffline, @NonNull ShapeLinearLayout rowVoice,
            @NonNull ShapeLinearLayout rowVideo, @NonNull ShapeLinearLayout rowCamera,
            @NonNull ShapeLinearLayout rowFeature, @NonNull ShapeLinearLayout rowInvite,
            @NonNull ShapeLinearLayout rowWhiteList, @NonNull ShapeLinearLayout rowLogin,
            @NonNull ShapeLinearLayout rowLicense, @NonNull ShapeLinearLayout rowExtra,
            @NonNull ShapeLinearLayout rowInviteCode, @NonNull ShapeLinearLayout rowGateway,
            @NonNull ShapeLinearLayout rowCallTrans, @NonNull ShapeLinearLayout rowGeneral,
            @NonNull ShapeLinearLayout rowCallTransSetting, @NonNull Switch switchAutoLogin,
            @NonNull Switch switchTranslation, @NonNull Switch switchNotifications,
            @NonNull TextView tvBuildVersion, @NonNull TextView tvHelloHi, @NonNull TextView tvLoginUser,
            @NonNull TextView tvAudioValue, @NonNull TextView tvLanguageValue,
            @NonNull TextView tvVoiceNodeValue, @NonNull TextView tvTranslationValue,
            @NonNull TextView tvThemeValue, @NonNull TextView tvTitle, @NonNull TextView tvModeValue,
            @NonNull TextView tvVersion, @NonNull TextView tvGreeting) {
        // Java requires the super call first, so these lookups use the rootView parameter.
        // findViewById checks rootView and its descendants and returns null if no view has the id;
        // the result is passed on as is.
        super(rootView.findViewById(R.id.license_text), rootView.findViewById(R.id.mac_text),
                rootView.findViewById(R.id.device_no_text), rootView.findViewById(R.id.loading_layout),
                rootView.findViewById(R.id.tv_broadcast_preference),
                rootView.findViewById(R.id.tv_server_type), tvThemeValue, tvVoiceNodeValue, tvAudioValue);
        // Every parameter is stored as given; nothing here checks a parameter for null.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rowAbout = rowAbout;
        this.rowAccount = rowAccount;
        this.rowOffline = rowOffline;
        this.rowVoice = rowVoice;
        this.rowVideo = rowVideo;
        this.rowCamera = rowCamera;
        this.rowFeature = rowFeature;
        this.rowInvite = rowInvite;
        this.rowWhiteList = rowWhiteList;
        this.rowLogin = rowLogin;
        this.rowLicense = rowLicense;
        this.rowExtra = rowExtra;
        this.rowInviteCode = rowInviteCode;
        this.rowGateway = rowGateway;
        this.rowCallTrans = rowCallTrans;
        this.rowGeneral = rowGeneral;
        this.rowCallTransSetting = rowCallTransSetting;
        this.switchAutoLogin = switchAutoLogin;
        this.switchTranslation = switchTranslation;
        this.switchNotifications = switchNotifications;
        this.tvBuildVersion = tvBuildVersion;
        this.tvHelloHi = tvHelloHi;
        this.tvLoginUser = tvLoginUser;
        this.tvAudioValue = tvAudioValue;
        this.tvLanguageValue = tvLanguageValue;
        this.tvVoiceNodeValue = tvVoiceNodeValue;
        this.tvTranslationValue = tvTranslationValue;
        this.tvThemeValue = tvThemeValue;
        this.tvTitle = tvTitle;
        this.tvModeValue = tvModeValue;
        this.tvVersion = tvVersion;
        this.tvGreeting = tvGreeting;
        // These two lookups run last, after all parameters are stored; a layout without
        // status_layout or type_option_layout leaves that field null.
        this.statusLayout = rootView.findViewById(R.id.status_layout);
        this.typeOptionLayout = rootView.findViewById(R.id.type_option_layout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout passed to the constructor, not a view looked up again.
        return rootView;
    }
}
