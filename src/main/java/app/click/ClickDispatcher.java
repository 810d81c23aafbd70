/*
 * Routes clicks from many list rows, dialogs and one floating window through a single listener.
 * Each instance is built with an integer kind plus an owner and a payload object, and onClick
 * switches on kind and casts both to the types that branch expects. Most branches forward to a
 * handler on the owner, or to a listener kept in a MultiTypeListAdapter's payload field, and then
 * open an activity, close a dialog or popup, or update a selection. Settings picks are matched
 * against localized strings and written to AppConfigHolder.appConfig and to AnalyticsConfig under
 * fixed keys. Callers must pair each kind with matching owner and payload types, because a
 * mismatch only fails when the view is clicked.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;
import com.dalravik.shesheng.ui.adapter.BannerListAdapter;

import app.callback.CallbackDispatcher;
import app.callback2.AuthDeviceListObserver;
import app.callback2.CallbackDispatcher2;
import app.callback2.SettingsResultCallback;
import app.callback2.SettingsRunnable;
import app.callback2.SimulInterpListObserver;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.CountryCodeAndPhoneCode;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.data.WhiteNoiseListItem;
import com.dalravik.shesheng.data.response.FeedbackData;
import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.data.response.ProductInfo;
import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.data.response.VideoData;
import com.dalravik.shesheng.databinding.DialogCommonEditBinding;
import com.dalravik.shesheng.databinding.DialogDatePickerBinding;
import com.dalravik.shesheng.databinding.DialogPickerBinding;
import com.dalravik.shesheng.databinding.DialogTimePickerBinding;
import com.dalravik.shesheng.ui.adapter.CountryCodeListAdapter;
import com.dalravik.shesheng.ui.adapter.DeviceScanListAdapter;
import com.dalravik.shesheng.ui.adapter.FaqListAdapter;
import com.dalravik.shesheng.ui.adapter.FeedbackListAdapter;
import com.dalravik.shesheng.ui.adapter.ProductInfoListAdapter;
import com.dalravik.shesheng.ui.adapter.ProductListAdapter;
import com.dalravik.shesheng.ui.adapter.VideoListAdapter;
import com.dalravik.shesheng.ui.adapter.WhiteNoiseListAdapter;
import com.dalravik.shesheng.ui.adapter.WhiteNoiseMusicListAdapter;
import com.dalravik.shesheng.ui.dialog.DatePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.EditDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.TimePickerDialogFragment;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.textfield.h;
import com.youth.banner.adapter.BannerAdapter;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.TemplateItem;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.SharedStateHolder;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpListActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.dialog.DeviceListDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.OptionPickerDialogFragment;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.DefaultTemplateDialogFragment;
import com.selviro.ai.ui.dialog.StringResultCallback;

import app.chat.adapter.ChatItemCallback;
import app.chat.adapter.CountryCodeAdapter;
import app.chat.adapter.MultiTypeListAdapter;
import app.chat.adapter.RecordCallback;
import app.chat.adapter.RecordPartAdapter;

import app.audio.LanguageUtil;
import app.audio.ShareUtil;

import app.share.ShareCallback;

import java.io.File;
import java.util.Locale;

import app.dispatch2.ActionDispatcher;

import config.AnalyticsConfig;

import app.picture.LocaleUtils2;
import app.picture.ThemeUtils;
import app.picture.ToastUtils2;

import feature.usage.PermissionRequest2;

import tts.LanguageItem;

import bindings.FloatBinding;

import constants.RecordModeConstants;

import databinding.ActivityTranslationBinding;
import app.binding.ConvTranslationBinding;
import databinding.FreeTalkBinding;
import app.binding.MachineTranslationBinding;
import databinding.SettingsBinding;
import databinding.SimulInterpBinding;
import app.databinding.VoiceTranslationBinding;

/**
 * 通用的 {@link android.view.View.OnClickListener} 实现，按 {@code kind} 分发各处的点击事件。
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the onClick branch and is fixed at construction, so one instance always performs the
     * same action. Values 0 to 28 each have their own branch. Every other value, negative ones
     * included, falls to the final default branch and is handled as a template selection.
     */
    public final int kind;
    /**
     * The object that receives the click, cast differently in each branch: an adapter, a dialog
     * fragment, the float window service, or a MultiTypeListAdapter whose payload field holds the
     * real listener. It is never null-checked, so a null owner throws as soon as a branch
     * dereferences it.
     */
    public final Object owner;
    /**
     * Data passed along with the owner, such as the clicked row item, a dialog view binding, a
     * File or window layout params. Its expected type depends entirely on kind, and each branch
     * casts it without checking.
     */
    public final Object payload;

    /**
     * The parameter order is owner, kind, payload, not the field order. Swapping owner and payload
     * still compiles, because both are Object, and only fails with a ClassCastException once the
     * view is clicked.
     */
    public ClickDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts owner and payload without checking, so a wrong pairing is detected
        // here at click time, not when the listener is attached to the view.
        switch (kind) {
            case 0 -> {
                CallTransFloatWindowService centerWindowCallback = (CallTransFloatWindowService) owner;
                // The params object is changed in place, so the caller's reference holds the reset
                // coordinates afterwards as well.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) payload;
                // 重置悬浮窗位置
                layoutParams.x = 0;
                layoutParams.y = 0;
                // Without this call the new x and y exist only in the params object, and the
                // floating root view stays where it was dragged.
                centerWindowCallback.windowManager.updateViewLayout(centerWindowCallback.rootView, layoutParams);
            }
            // Cases 1 to 14 do no work of their own. They only forward owner, payload and the
            // clicked view to a handler on the owner's class. Some of these handlers are static
            // helpers that take the owner as their first argument, and others are instance methods
            // called on the owner.
            case 1 -> CountryCodeListAdapter.dispatchItemClick(
                    (CountryCodeListAdapter) owner, (CountryCodeAndPhoneCode) payload, view);
            case 2 -> DeviceScanListAdapter.dispatchItemClick(
                    (DeviceScanListAdapter) owner, (DeviceListItem) payload, view);
            // For the FAQ, feedback, product info, product and video lists, payload is the row's
            // data object, which goes to handleItemClick on the adapter that owns the row.
            case 3 -> ((FaqListAdapter) owner).handleItemClick((QuestionData) payload, view);
            case 4 -> ((FeedbackListAdapter) owner).handleItemClick((FeedbackData) payload, view);
            case 5 -> ((ProductInfoListAdapter) owner).handleItemClick((ProductInfo) payload, view);
            case 6 -> ((ProductListAdapter) owner).handleItemClick((Product) payload, view);
            case 7 -> ((VideoListAdapter) owner).handleItemClick((VideoData) payload, view);
            case 8 -> WhiteNoiseListAdapter.dispatchClick(
                    (WhiteNoiseListAdapter) owner, (MusicData) payload, view);
            case 9 -> WhiteNoiseMusicListAdapter.dispatchClick(
                    (WhiteNoiseMusicListAdapter) owner, (WhiteNoiseListItem) payload, view);
            // In the dialog cases 10 to 13, payload is the dialog's own view binding, so the
            // confirm handler can read its pickers or text fields from it.
            case 10 -> DatePickerDialogFragment.onOkClick(
                    (DatePickerDialogFragment) owner, (DialogDatePickerBinding) payload, view);
            case 11 -> EditDialogFragment.onConfirmClick(
                    (EditDialogFragment) owner, (DialogCommonEditBinding) payload, view);
            case 12 -> ((PickerDialogFragment) owner).confirmSelection((DialogPickerBinding) payload, view);
            case 13 -> ((TimePickerDialogFragment) owner).onConfirmClick((DialogTimePickerBinding) payload, view);
            // Only the view holder is handed on here; the clicked view itself is not passed to
            // clickHolder.
            case 14 -> ((BannerListAdapter) owner).clickHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) payload);
            case 15 -> {
                InputDialog inputDialog = (InputDialog) owner;
                FloatBinding binding = (FloatBinding) payload;
                // The confirmed flag is set first and the dialog is dismissed next, both before
                // the listener check. A null listener therefore still leaves the dialog closed and
                // marked as confirmed.
                inputDialog.confirmed = true;
                inputDialog.dismiss();
                if (inputDialog.listener != null) {
                    // The input view is cast to EditText, and its text is passed on unchanged. It
                    // may be empty, because nothing here trims or validates it.
                    inputDialog.listener.onConfirm(((EditText) binding.input).getText().toString());
                }
            }
            case 16 -> {
                OptionPickerDialogFragment optionPickerDialog = (OptionPickerDialogFragment) owner;
                bindings.PickerDialogBinding girlBinding = (bindings.PickerDialogBinding) payload;
                // The picker is dismissed before anything else happens. With a null listener the
                // click only closes it and changes no setting.
                optionPickerDialog.dismiss();
                if (optionPickerDialog.listener != null) {
                    SettingsResultCallback finish = optionPickerDialog.listener;
                    WheelView wheelView = ((OptionWheelLayout) girlBinding.wheelLayout).b;
                    // The selected option is cast to String and then compared with string
                    // resources of the hosting activity. The wheel's options must therefore be
                    // those same localized strings, or no branch below matches.
                    String selectedValue = (String) wheelView.j(wheelView.f);
                    // The listener's type tells which setting the picker edits. It is 1 for app
                    // language, 2 for TTS speed, 3 for broadcast preference, 4 for theme and 5 for
                    // server type. Any other value, 0 included, sets the node index in the default
                    // branch.
                    switch (finish.type) {
                        case 1 -> {
                            // The language checks are independent ifs, not else-ifs, so every
                            // comparison runs. If a value matches none of them, no locale is
                            // applied, but all tracked activities are still recreated below.
                            if (selectedValue.equals(finish.activity.getString(2131821525))) {
                                // For the predefined Locale constants, the language and country
                                // come from the constant itself. For example, ENGLISH yields
                                // language en with no country, while SIMPLIFIED_CHINESE yields zh
                                // and CN.
                                LocaleUtils2.applyLocale(finish.activity, Locale.ENGLISH.getLanguage(), Locale.ENGLISH.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821521))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821522))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821526))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.FRENCH.getLanguage(), Locale.FRENCH.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821527))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.GERMAN.getLanguage(), Locale.GERMAN.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821539))) {
                                // forLanguageTag with a bare language tag such as ru yields a
                                // Locale with no region, so for these entries applyLocale receives
                                // only a language.
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("ru").getLanguage(), Locale.forLanguageTag("ru").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821548))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("vi").getLanguage(), Locale.forLanguageTag("vi").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821532))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.JAPANESE.getLanguage(), Locale.JAPANESE.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821531))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.ITALIAN.getLanguage(), Locale.ITALIAN.getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821540))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("es").getLanguage(), Locale.forLanguageTag("es").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821546))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("uk").getLanguage(), Locale.forLanguageTag("uk").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821544))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("th").getLanguage(), Locale.forLanguageTag("th").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821534))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("ko").getLanguage(), Locale.forLanguageTag("ko").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821530))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("id").getLanguage(), Locale.forLanguageTag("id").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821523))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("cs").getLanguage(), Locale.forLanguageTag("cs").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821518))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("ar").getLanguage(), Locale.forLanguageTag("ar").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821537))) {
                                LocaleUtils2.applyLocale(finish.activity, Locale.forLanguageTag("pl").getLanguage(), Locale.forLanguageTag("pl").getCountry());
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821536))) {
                                // From here on, the language and an explicit region are passed as
                                // literal strings. For example, fa is paired with IR and hi with
                                // IN.
                                LocaleUtils2.applyLocale(finish.activity, "fa", "IR");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821545))) {
                                LocaleUtils2.applyLocale(finish.activity, "tr", "TR");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821524))) {
                                LocaleUtils2.applyLocale(finish.activity, "nl", "NL");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821519))) {
                                LocaleUtils2.applyLocale(finish.activity, "bn", "BD");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821528))) {
                                LocaleUtils2.applyLocale(finish.activity, "el", "GR");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821529))) {
                                LocaleUtils2.applyLocale(finish.activity, "hi", "IN");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821538))) {
                                LocaleUtils2.applyLocale(finish.activity, "ro", "RO");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821542))) {
                                LocaleUtils2.applyLocale(finish.activity, "sv", "SE");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821541))) {
                                LocaleUtils2.applyLocale(finish.activity, "sw", "KE");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821543))) {
                                LocaleUtils2.applyLocale(finish.activity, "ta", "IN");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821535))) {
                                LocaleUtils2.applyLocale(finish.activity, "ms", "MY");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821547))) {
                                LocaleUtils2.applyLocale(finish.activity, "ur", "PK");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821520))) {
                                LocaleUtils2.applyLocale(finish.activity, "bg", "BG");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821533))) {
                                LocaleUtils2.applyLocale(finish.activity, "km", "KH");
                            }
                            if (selectedValue.equals(finish.activity.getString(2131821323))) {
                                LocaleUtils2.applyLocale(finish.activity, "", "");
                            }
                            // Every activity held in the shared list is recreated, so screens that
                            // already exist rebuild themselves under the locale just applied.
                            for (Activity next5 : SharedStateHolder.instance.activities) {
                                next5.recreate();
                            }
                        }
                        case 2 -> {
                            if (selectedValue.equals(finish.activity.getString(2131821743))) {
                                // The speeds 30, 50 and 70 are stored in
                                // appConfig.pendingServerType for the running app and persisted
                                // under tts_voice_speed. This putInt takes the value first and the
                                // key second. The on-screen label is set to the chosen string, and
                                // an unmatched value changes nothing.
                                AppConfigHolder.appConfig.pendingServerType = 30;
                                AnalyticsConfig.getInstance().putInt(30, "tts_voice_speed");
                                ((SettingsBinding) finish.activity.viewBinding).tvTtsSpeed.setText(finish.activity.getString(2131821743));
                            } else if (selectedValue.equals(finish.activity.getString(2131821644))) {
                                AppConfigHolder.appConfig.pendingServerType = 50;
                                AnalyticsConfig.getInstance().putInt(50, "tts_voice_speed");
                                ((SettingsBinding) finish.activity.viewBinding).tvTtsSpeed.setText(finish.activity.getString(2131821644));
                            } else if (selectedValue.equals(finish.activity.getString(2131821316))) {
                                AppConfigHolder.appConfig.pendingServerType = 70;
                                AnalyticsConfig.getInstance().putInt(70, "tts_voice_speed");
                                ((SettingsBinding) finish.activity.viewBinding).tvTtsSpeed.setText(finish.activity.getString(2131821316));
                            }
                        }
                        case 3 -> {
                            if (selectedValue.equals(finish.activity.getString(2131821323))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvBroadcastPreference.setText(2131821323);
                                // The preferences 0, 1 and 2 go into storedServerType and are
                                // persisted as broadcast_preference, with the label updated from
                                // the same resource.
                                AppConfigHolder.appConfig.storedServerType = 0;
                                AnalyticsConfig.getInstance().putInt(0, "broadcast_preference");
                            } else if (selectedValue.equals(finish.activity.getString(2131821744))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvBroadcastPreference.setText(2131821744);
                                AppConfigHolder.appConfig.storedServerType = 1;
                                AnalyticsConfig.getInstance().putInt(1, "broadcast_preference");
                            } else if (selectedValue.equals(finish.activity.getString(2131821301))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvBroadcastPreference.setText(2131821301);
                                AppConfigHolder.appConfig.storedServerType = 2;
                                AnalyticsConfig.getInstance().putInt(2, "broadcast_preference");
                            }
                        }
                        case 4 -> {
                            if (selectedValue.equals(finish.activity.getString(2131821773))) {
                                AppConfigHolder.appConfig.themeMode = 0;
                                AnalyticsConfig.getInstance().putInt(0, "theme_mode");
                                ((SettingsBinding) finish.activity.viewBinding).tvThemeMode.setText(2131821773);
                                // Mode 0 sets follow-system directly through AppCompatDelegate.
                                // Modes 1 and 2 instead pass the stored number to
                                // ThemeUtils.applyNightMode, so the stored value and the applied
                                // mode stay aligned.
                                int nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM; // 默认跟随系统
                                AppCompatDelegate.setDefaultNightMode(nightMode);
                            } else if (selectedValue.equals(finish.activity.getString(2131821774))) {
                                AppConfigHolder.appConfig.themeMode = 1;
                                AnalyticsConfig.getInstance().putInt(1, "theme_mode");
                                ((SettingsBinding) finish.activity.viewBinding).tvThemeMode.setText(2131821774);
                                ThemeUtils.applyNightMode(1);
                            } else if (selectedValue.equals(finish.activity.getString(2131821772))) {
                                AppConfigHolder.appConfig.themeMode = 2;
                                AnalyticsConfig.getInstance().putInt(2, "theme_mode");
                                ((SettingsBinding) finish.activity.viewBinding).tvThemeMode.setText(2131821772);
                                ThemeUtils.applyNightMode(2);
                            }
                            // Recreation runs even when no option matched, exactly as in the
                            // language branch, so each tracked screen is rebuilt after every theme
                            // pick.
                            for (Activity next6 : SharedStateHolder.instance.activities) {
                                next6.recreate();
                            }
                        }
                        case 5 -> {
                            if (selectedValue.equals(finish.activity.getString(2131821226))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvServerType.setText(2131821226);
                                // Option 0 passes a literal 0, while the remaining options pass
                                // RecordModeConstants values. The label text is set before the
                                // setter is called.
                                AppConfigHolder.appConfig.setServerType(0);
                            } else if (selectedValue.equals(finish.activity.getString(2131821734))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvServerType.setText(2131821734);
                                AppConfigHolder.appConfig.setServerType(RecordModeConstants.RECORD_MODE_B);
                            } else if (selectedValue.equals(finish.activity.getString(2131821737))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvServerType.setText(2131821737);
                                AppConfigHolder.appConfig.setServerType(RecordModeConstants.RECORD_MODE_D);
                            } else if (selectedValue.equals(finish.activity.getString(2131821735))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvServerType.setText(2131821735);
                                AppConfigHolder.appConfig.setServerType(RecordModeConstants.RECORD_MODE_C);
                            } else if (selectedValue.equals(finish.activity.getString(2131821736))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvServerType.setText(2131821736);
                                AppConfigHolder.appConfig.setServerType(RecordModeConstants.RECORD_MODE_D);
                            }
                            // Reporting the language events and starting SettingsRunnable with
                            // mode 1 happen after every server-type pick, matched or not. The
                            // runnable runs on a new thread, so its work stays off the UI thread
                            // that delivered the click.
                            LanguageUtil.reportLanguageEvents();
                            new Thread(new SettingsRunnable(finish.activity, 1)).start();
                        }
                        default -> {
                            if (selectedValue.equals(finish.activity.getString(2131821226))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821226);
                                // Seven options map to node indexes 0 through 6, in the order they
                                // are tested. A value that matches none leaves both the index and
                                // the label as they were.
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(0);
                            } else if (selectedValue.equals(finish.activity.getString(2131821633))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821633);
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(1);
                            } else if (selectedValue.equals(finish.activity.getString(2131821636))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821636);
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(2);
                            } else if (selectedValue.equals(finish.activity.getString(2131821632))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821632);
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(3);
                            } else if (selectedValue.equals(finish.activity.getString(2131821634))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821634);
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(4);
                            } else if (selectedValue.equals(finish.activity.getString(2131821631))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821631);
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(5);
                            } else if (selectedValue.equals(finish.activity.getString(2131821635))) {
                                ((SettingsBinding) finish.activity.viewBinding).tvMicrosoftNode.setText(2131821635);
                                AppConfigHolder.appConfig.setMicrosoftNodeIndex(6);
                            }
                        }
                    }
                }
            }
            case 17 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                AudioRecordListItem listItem = (AudioRecordListItem) payload;
                // In the MultiTypeListAdapter branches, the real listener is kept in the adapter's
                // payload field. When that field is null, the click does nothing.
                ActionDispatcher listener = (ActionDispatcher) holder.payload;
                if (listener != null) {
                    RecordListActivity recordListActivity = (RecordListActivity) listener.target;
                    // The record id is sent as a long extra under the key id, so the summary
                    // screen must read it as a long under that same key.
                    long recordId = listItem.getId();
                    // 创建Intent
                    Intent intent = new Intent(recordListActivity, RecordSummaryActivity.class);
                    // 传递recordId
                    intent.putExtra("id", recordId);
                    recordListActivity.startActivity(intent);
                }
            }
            case 18 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                AuthDeviceInfoListItem infoListItem = (AuthDeviceInfoListItem) payload;
                AuthDeviceListObserver listener = (AuthDeviceListObserver) holder.payload;
                if (listener != null) {
                    AuthDeviceListActivity authDeviceListActivity = listener.activity;
                    // 点击永久授权设备的item需要Toast提示不能点击
                    // 检查是否是永久授权设备
                    if (infoListItem.isPermanent()) {
                        // 显示Toast提示
                        ToastUtils2.show(authDeviceListActivity, authDeviceListActivity.getString(2131821293));
                    } else {
                        // 创建Intent，传递设备信息到AuthPayActivity
                        Intent intent = new Intent(authDeviceListActivity, AuthPayActivity.class);
                        // The name, MAC, bid and pid travel as four separate string extras, which
                        // AuthPayActivity has to read back under these same four keys.
                        intent.putExtra("device_name", infoListItem.getName());
                        intent.putExtra("device_mac", infoListItem.getMac());
                        intent.putExtra("device_bid", infoListItem.getBid());
                        intent.putExtra("device_pid", infoListItem.getPid());
                        authDeviceListActivity.startActivity(intent);
                    }
                }
            }
            case 19 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                CallTransInfoListItem listItem = (CallTransInfoListItem) payload;
                CallbackDispatcher listener = (CallbackDispatcher) holder.payload;
                if (listener != null) {
                    CallTransInfoListActivity infoListActivity = (CallTransInfoListActivity) listener.target;
                    long messageId = listItem.getId();
                    // 创建Intent并启动CallTransSummaryActivity
                    Intent intent = new Intent(infoListActivity, CallTransSummaryActivity.class);
                    // This uses the same long id extra key as the record list branch; here the id
                    // is read by CallTransSummaryActivity.
                    intent.putExtra("id", messageId);
                    infoListActivity.startActivity(intent);
                }
            }
            case 20 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                ChatListItem chatListItem = (ChatListItem) payload;
                ChatItemCallback listener = (ChatItemCallback) holder.payload;
                if (listener != null) {
                    // The chat row is passed unchanged to the listener stored on the adapter. No
                    // activity is started and no dialog is closed in this branch.
                    listener.onItemClick2(chatListItem);
                }
            }
            case 21 -> {
                CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) owner;
                com.selviro.ai.data.CountryCodeAndPhoneCode codeAndPhoneCode = (com.selviro.ai.data.CountryCodeAndPhoneCode) payload;
                // Here the listener is kept in the adapter's suggestionAdapter field, not in a
                // payload field, and its owner must be the country code dialog.
                h adapterHolder = countryCodeAdapter.suggestionAdapter;
                if (adapterHolder != null) {
                    CountryCodeDialogFragment dialog = (CountryCodeDialogFragment) adapterHolder.owner;
                    // The dialog closes before the callback runs. The value reported back is the
                    // phone code, not the country code.
                    dialog.dismiss();
                    StringResultCallback callback = dialog.searchCallback;
                    if (callback != null) {
                        callback.onResult(codeAndPhoneCode.getPhoneCode());
                    }
                }
            }
            case 22 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                com.selviro.ai.data.DeviceListItem deviceListItem = (com.selviro.ai.data.DeviceListItem) payload;
                h callback = (h) holder.payload;
                if (callback != null) {
                    // The device dialog is dismissed even when it has no listener; when it has
                    // one, the selected device is delivered after dismissal.
                    DeviceListDialogFragment deviceListDialogFragment = (DeviceListDialogFragment) callback.owner;
                    deviceListDialogFragment.dismiss();
                    if (deviceListDialogFragment.listener != null) {
                        deviceListDialogFragment.listener.onDeviceSelected(deviceListItem);
                    }
                }
            }
            case 23 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                LanguageItem languageItem = (LanguageItem) payload;
                RecordCallback listener = (RecordCallback) holder.payload;
                if (listener != null) {
                    // The language item is forwarded to onRecordClick on the listener from the
                    // adapter's payload field.
                    listener.onRecordClick(languageItem);
                }
            }
            case 24 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                LanguageItem languageItem = (LanguageItem) payload;
                h callbackHolder = (h) holder.payload;
                if (callbackHolder != null) {
                    DefaultTemplateDialogFragment dialog = (DefaultTemplateDialogFragment) callbackHolder.owner;
                    // 更新选中状态
                    dialog.selected = languageItem;
                    // 更新所有语言项的选中状态
                    for (LanguageItem item : dialog.items) {
                        // Each item's flag is set by comparing codes, so every item whose code
                        // equals the clicked one becomes selected and all others are cleared. For
                        // example, clicking en in the list en, fr, en selects the first and third
                        // items.
                        item.selected = item.code.equals(languageItem.code);
                    }
                    // 刷新列表
                    dialog.adapter.notifyDataSetChanged();
                }
            }
            case 25 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                LanguageItem languageItem = (LanguageItem) payload;
                CallbackDispatcher2 listener = (CallbackDispatcher2) holder.payload;
                if (listener != null) {
                    // The listener's type picks the screen: 0 call translation, 1 conversation, 2
                    // free talk, 3 machine translation, 4 simultaneous interpretation, and any
                    // other value voice translation. In each screen, flag 1 edits the input
                    // language and any other flag edits the output language.
                    switch (listener.type) {
                        case 0 -> {
                            CallTranslationActivity activity = (CallTranslationActivity) listener.target;
                            PopupWindow popupWindow = (PopupWindow) listener.payload;
                            int pickerType = listener.flag;

                            // The popup closes before any state changes, so the picker is gone
                            // even if a later step throws.
                            popupWindow.dismiss();
                            String code = languageItem.code;
                            if (pickerType == 1) {
                                activity.sourceCode = code;
                                ((ActivityTranslationBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, code));
                            } else {
                                activity.targetCode = code;
                                ((ActivityTranslationBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, code));
                            }
                            // Both current codes are persisted under the cat_ keys after either
                            // side changes, so the unchanged side is written again with its
                            // existing value.
                            AnalyticsConfig.getInstance().putString("cat_lang_in", activity.sourceCode);
                            AnalyticsConfig.getInstance().putString("cat_lang_out", activity.targetCode);
                        }
                        case 1 -> {
                            ConvTranslationActivity activity = (ConvTranslationActivity) listener.target;
                            PopupWindow popupWindow = (PopupWindow) listener.payload;
                            int i = listener.flag;

                            popupWindow.dismiss();
                            String code = languageItem.code;
                            if (i == 1) {
                                activity.inputLanguage = code;
                                ((ConvTranslationBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, code));
                                ((ConvTranslationBinding) activity.viewBinding).tvLangInLabel.setText(LanguageUtil.getLanguageName(activity, activity.inputLanguage));
                            } else {
                                activity.outputLanguage = code;
                                ((ConvTranslationBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, code));
                                ((ConvTranslationBinding) activity.viewBinding).tvLangOutLabel.setText(LanguageUtil.getLanguageName(activity, activity.outputLanguage));
                            }
                            String inputLanguage = activity.inputLanguage;
                            String outputLanguage = activity.outputLanguage;
                            // Unlike the other screens, conversation mode also copies both current
                            // codes into its saved fields before persisting them under the ct_
                            // keys.
                            activity.savedInputLanguage = inputLanguage;
                            activity.savedOutputLanguage = outputLanguage;
                            AnalyticsConfig.getInstance().putString("ct_lang_in", activity.inputLanguage);
                            AnalyticsConfig.getInstance().putString("ct_lang_out", activity.outputLanguage);
                        }
                        case 2 -> {
                            FreeTalkActivity activity = (FreeTalkActivity) listener.target;
                            PopupWindow popupWindow = (PopupWindow) listener.payload;
                            int pickerType = listener.flag;
                            popupWindow.dismiss();
                            String code = languageItem.code;
                            if (pickerType == 1) {
                                activity.inputLanguage = code;
                                ((FreeTalkBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, code));
                            } else {
                                activity.outputLanguage = code;
                                ((FreeTalkBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, code));
                            }
                            // The free talk codes are persisted under the ft_ keys, and both are
                            // written whichever side was changed.
                            AnalyticsConfig.getInstance().putString("ft_lang_in", activity.inputLanguage);
                            AnalyticsConfig.getInstance().putString("ft_lang_out", activity.outputLanguage);
                        }
                        case 3 -> {
                            MachineTranslationActivity activity = (MachineTranslationActivity) listener.target;
                            PopupWindow popupWindow = (PopupWindow) listener.payload;
                            int i = listener.flag;

                            popupWindow.dismiss();
                            String code = languageItem.code;
                            if (i == 1) {
                                // Changing the input language clears both the source text and the
                                // result. Changing the output language clears only the result and
                                // leaves the source text in place.
                                activity.languageIn = code;
                                ((MachineTranslationBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, code));
                                ((MachineTranslationBinding) activity.viewBinding).etSourceText.setText("");
                                ((MachineTranslationBinding) activity.viewBinding).tvResultText.setText("");
                            } else {
                                activity.languageOut = code;
                                ((MachineTranslationBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, code));
                                ((MachineTranslationBinding) activity.viewBinding).tvResultText.setText("");
                            }
                            // The machine translation codes are persisted under the mt_ keys after
                            // every pick.
                            AnalyticsConfig.getInstance().putString("mt_lang_in", activity.languageIn);
                            AnalyticsConfig.getInstance().putString("mt_lang_out", activity.languageOut);
                        }
                        case 4 -> {
                            SimulInterpActivity activity = (SimulInterpActivity) listener.target;
                            PopupWindow popupWindow = (PopupWindow) listener.payload;
                            int pickerType = listener.flag;
                            popupWindow.dismiss();
                            String code = languageItem.code;
                            if (pickerType == 1) {
                                activity.inLang = code;
                                ((SimulInterpBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, code));
                            } else {
                                activity.outLang = code;
                                ((SimulInterpBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, code));
                            }
                            // The simultaneous interpretation codes are persisted under the si_
                            // keys, using inLang and outLang.
                            AnalyticsConfig.getInstance().putString("si_lang_in", activity.inLang);
                            AnalyticsConfig.getInstance().putString("si_lang_out", activity.outLang);
                        }
                        default -> {
                            // Every type other than 0 to 4 is handled as voice translation. A new
                            // screen type added without its own case here would be cast to
                            // VoiceTranslationActivity and fail.
                            VoiceTranslationActivity activity = (VoiceTranslationActivity) listener.target;
                            PopupWindow popupWindow = (PopupWindow) listener.payload;
                            int pickerType = listener.flag;
                            popupWindow.dismiss();
                            String code = languageItem.code;
                            if (pickerType == 1) {
                                activity.inputLanguage = code;
                                ((VoiceTranslationBinding) activity.viewBinding).tvLangIn.setText(LanguageUtil.getLanguageName(activity, code));
                            } else {
                                activity.outputLanguage = code;
                                ((VoiceTranslationBinding) activity.viewBinding).tvLangOut.setText(LanguageUtil.getLanguageName(activity, code));
                            }
                            // The voice translation codes are persisted under the vt_ keys, with
                            // both written after each pick.
                            AnalyticsConfig.getInstance().putString("vt_lang_in", activity.inputLanguage);
                            AnalyticsConfig.getInstance().putString("vt_lang_out", activity.outputLanguage);
                        }
                    }
                }
            }
            case 26 -> {
                MultiTypeListAdapter adapter = (MultiTypeListAdapter) owner;
                File file = (File) payload;
                // The fully qualified app.callback.CallbackDispatcher2 is a different class from
                // the imported app.callback2.CallbackDispatcher2 that case 25 uses.
                app.callback.CallbackDispatcher2 callback = (app.callback.CallbackDispatcher2) adapter.payload;

                if (callback != null) {
                    LogFileActivity activity = (LogFileActivity) callback.target;
                    String filePath = file.getAbsolutePath();
                    // The file's absolute path is shared as text/plain through
                    // ShareUtil.shareFileAsync, with a new ShareCallback created on each click.
                    ShareUtil.shareFileAsync(activity, new ShareCallback(), filePath, "text/plain", "");
                }

            }
            case 27 -> {
                RecordPartAdapter adapter = (RecordPartAdapter) owner;
                RecordPartListItem item = (RecordPartListItem) payload;
                // Unlike the MultiTypeListAdapter branches, the listener here is a field on
                // RecordPartAdapter itself; when it is null the click is ignored.
                if (adapter.listener != null) {
                    adapter.listener.onItemClick(item);
                }
            }
            case 28 -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                SimulInterpInfoListItem listItem = (SimulInterpInfoListItem) payload;
                SimulInterpListObserver listener = (SimulInterpListObserver) holder.payload;
                if (listener != null) {
                    SimulInterpListActivity activity = listener.activity;
                    Intent intent = new Intent(activity, SimulInterpShowActivity.class);
                    // The id extra uses the same key as the other list-to-detail branches and
                    // opens SimulInterpShowActivity.
                    intent.putExtra("id", listItem.getId());
                    activity.startActivity(intent);
                }

            }
            // This branch is reached by any kind not listed above. An unassigned kind lands here
            // and fails at the MultiTypeListAdapter or TemplateItem cast unless the owner and
            // payload really have those types.
            default -> {
                MultiTypeListAdapter holder = (MultiTypeListAdapter) owner;
                TemplateItem templateItem = (TemplateItem) payload;
                h callback = (h) holder.payload;
                if (callback != null) {
                    TemplateDialogFragment dialog = (TemplateDialogFragment) callback.owner;
                    // 更新选中状态
                    dialog.selected = templateItem;
                    // 更新所有模板的选中状态
                    for (TemplateItem item : dialog.templates) {
                        // Selection is recomputed across the whole template list by comparing
                        // template ids, so the previous choice is cleared without being tracked
                        // separately. After that, notifyDataSetChanged redraws every row.
                        item.setSelect(item.getTemplateId() == templateItem.getTemplateId());
                    }
                    // 刷新列表
                    dialog.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
