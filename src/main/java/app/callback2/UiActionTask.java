/*
 * Shared throttled click handler for many screens and two adapters. The actionId picks a branch,
 * and each branch casts target to the type it expects, so an id paired with the wrong target
 * throws ClassCastException. Several branches check a phone, email or account with regular
 * expressions, then call a view model's sendVerifyCode. They pass a captcha or empty string, the
 * account, a business type string, a region code from the locale, and a dispatcher built with an
 * id and this listener or the activity. Other branches open dialogs, launch a screen, delete log
 * files, toggle a stored play type, or stop playback.
 */
package app.callback2;

import android.content.SharedPreferences;

import binding.ActivityBindPhoneBinding;
import databinding.ActivityRegisterBinding;
import databinding.ActivityRetrievePasswordBinding;
import binding.EditEmailBinding;
import app.binding.EditPasswordBinding;
import app.binding.EditPhoneBinding;
import app.callbacks.CallbackDispatcher;
import app.callback.CallbackDispatcher2;
import app.chat.adapter.AiChatAdapter;
import app.audio.ThrottledClickListener;
import config.AnalyticsConfig;
import constants.PlayTypes;
import app.dispatch2.ActionDispatcher;
import app.chat.adapter.MultiTypeListAdapter;
import items.PlaybackListener;
import listener.ConfirmListener;
import app.dispatch.DispatchTask;
import app.picture.ActivityLauncher;
import app.picture.FileUtils2;
import app.picture.LocaleUtils2;
import util.RegionUtils;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AboutActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.CardRecordActivity;
import com.selviro.ai.ui.CardRecordListActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.OptionPickerDialogFragment;
import com.selviro.ai.viewmodel.FreeTalkViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class UiActionTask extends ThrottledClickListener {
    public final int actionId;
    /**
     * Holds a BaseActivity or an adapter, depending on the constructor. Branches 0 to 13 cast it
     * to a screen, and 14 and the default cast it to an adapter.
     */
    public final Object target;

    public UiActionTask(BaseActivity activity, int actionId) {
        super();
        this.actionId = actionId;
        this.target = activity;
    }

    /**
     * Adapter form, used by branch 14 with an AiChatAdapter and by the default branch with a
     * MultiTypeListAdapter.
     */
    public UiActionTask(androidx.recyclerview.widget.RecyclerView.Adapter layout, Object host, int actionId) {
        super();
        this.actionId = actionId;
        this.target = layout;
    }

    @Override
    public final void onThrottledClick() {
        CallbackDispatcher presenter;
        switch (this.actionId) {
            case 0: {
                int flag = AIHomeActivity.DEFAULT_FLAG;
                ((AIHomeActivity) this.target).checkNotificationPermission(new DispatchTask(12, this));
                break;
            }
            case 1: {
                int flag = AIHomeRecordCardActivity.DEFAULT_FLAG;
                ((AIHomeRecordCardActivity) this.target).postTask(new DispatchTask(13, this));
                break;
            }
            case 2: {
                AboutActivity about = (AboutActivity) this.target;
                // The about dialog is created on the first tap and reused. Each show sets the
                // title, the message and a fresh ConfirmListener, unless the dialog is already
                // added.
                if (about.infoDialog == null) {
                    about.infoDialog = new ConfirmDialogFragment();
                }

                if (!about.infoDialog.isAdded()) {
                    about.infoDialog.title = about.getString(2131821248);
                    about.infoDialog.message = about.getString(2131821249);
                    about.infoDialog.callback = new ConfirmListener();
                    about.infoDialog.show(about.getSupportFragmentManager(), about.tag);
                }
                break;
            }
            case 3: {
                BindPhoneActivity bind = (BindPhoneActivity) this.target;
                int flag = BindPhoneActivity.DEFAULT_FLAG;
                String phone = String.valueOf(((ActivityBindPhoneBinding)bind.viewBinding).phoneInput.getText());
                // The phone must be exactly 11 digits. For example, 12345678901 passes, while
                // 1234567890 (10 digits) or +12345678901 fails and shows a message dialog instead
                // of requesting a code.
                if (!StringUtils2.matches(phone, "^\\d{11}$")) {
                    bind.showMessageDialog(bind.getString(2131821664), null);
                } else {
                    // Binding a phone uses business type 3 with an empty string in the captcha
                    // slot; the region code comes from the activity's locale through RegionUtils.
                    bind.viewModel.sendVerifyCode("", phone, String.valueOf(3),
                            String.valueOf(RegionUtils.getRegionCode(LocaleUtils2.getLocale(bind))),
                            new ActionDispatcher(18, this));
                }
                break;
            }
            case 4: {
                CardRecordListActivity list = (CardRecordListActivity) this.target;
                ActivityLauncher.launch(list, CardRecordActivity.class);
                break;
            }
            case 5: {
                EditEmailActivity edit = (EditEmailActivity) this.target;
                int flag = EditEmailActivity.DEFAULT_FLAG;
                String email = String.valueOf(((EditEmailBinding)edit.viewBinding).emailInput.getText());
                if (!StringUtils2.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    edit.showMessageDialog(edit.getString(2131821307), null);
                } else {
                    edit.viewModel.sendVerifyCode("", email, String.valueOf(3),
                            String.valueOf(RegionUtils.getRegionCode(LocaleUtils2.getLocale(edit))),
                            new CallbackDispatcher2(21, this));
                }
                break;
            }
            case 6: {
                EditPasswordActivity editPwd = (EditPasswordActivity) this.target;
                int flag = EditPasswordActivity.DEFAULT_FLAG;
                // The account may be an email or an 11-digit phone, and it is rejected only when
                // both patterns fail. Empty and invalid accounts get different messages, chosen by
                // isChinese.
                String account = String.valueOf(((EditPasswordBinding)editPwd.viewBinding).accountInput.getText());
                String bizType = String.valueOf(2);
                String countryCode = String.valueOf(RegionUtils.getRegionCode(LocaleUtils2.getLocale(editPwd)));
                String captcha = String.valueOf(((EditPasswordBinding)editPwd.viewBinding).captchaInput.getText());
                if (StringUtils2.isEmpty(account)) {
                    if (editPwd.isChinese) {
                        editPwd.showMessageDialog(editPwd.getString(2131821684), null);
                    } else {
                        editPwd.showMessageDialog(editPwd.getString(2131821676), null);
                    }
                } else {
                    if (!StringUtils2.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                            && !StringUtils2.matches(account, "^\\d{11}$")) {
                        if (editPwd.isChinese) {
                            editPwd.showMessageDialog(editPwd.getString(2131821668), null);
                        } else {
                            editPwd.showMessageDialog(editPwd.getString(2131821307), null);
                        }
                        break;
                    }

                    ((EditPasswordBinding)editPwd.viewBinding).sendCodeButton.setEnabled(false);
                    // The send button is disabled and loading is shown before the request, so
                    // further taps cannot send again until something re-enables the button. The
                    // request uses business type 2 and the entered captcha.
                    editPwd.showLoading();
                    editPwd.mVerifyCodeViewModel.sendVerifyCode(captcha, account, bizType, countryCode,
                            new ActionDispatcher(21, this));
                }
                break;
            }
            case 7: {
                EditPhoneActivity editPhone = (EditPhoneActivity) this.target;
                int flag = EditPhoneActivity.DEFAULT_FLAG;
                String phone = String.valueOf(((EditPhoneBinding)editPhone.viewBinding).phoneInput.getText());
                if (!StringUtils2.matches(phone, "^\\d{11}$")) {
                    editPhone.showMessageDialog(editPhone.getString(2131821664), null);
                } else {
                    // Same 11-digit rule and business type 3 as the bind-phone branch; the request
                    // goes through mVerifyCodeViewModel.
                    editPhone.mVerifyCodeViewModel.sendVerifyCode("", phone, String.valueOf(3),
                            String.valueOf(RegionUtils.getRegionCode(LocaleUtils2.getLocale(editPhone))),
                            new app.callback.CallbackDispatcher(21, this));
                }
                break;
            }
            case 8: {
                FreeTalkActivity free = (FreeTalkActivity) this.target;
                if (StringUtils2.isSameLanguage(free.inputLanguage, free.outputLanguage)) {
                    ToastUtils2.show(free, free.getString(2131821515));
                } else if (StringUtils2.isUnsupportedPair(free.inputLanguage, free.outputLanguage, "cn_tibetan") &&
                        StringUtils2.isUnsupportedPair(free.inputLanguage, free.outputLanguage, "cn_uyghur")) {
                    FreeTalkViewModel vm = free.viewModel;
                    // After the same language checks as the machine translation screen, an
                    // ActivityActionTask with code 4 and this listener is submitted to
                    // RecyclerHolder under key 1. The getClass call throws first if the view model
                    // is null.
                    ActivityActionTask cb = new ActivityActionTask(4, this);
                    vm.getClass();
                    RecyclerHolder.instance.submit(1, cb);
                } else {
                    ToastUtils2.show(free, free.getString(2131821499));
                }
                break;
            }
            case 9: {
                LogFileActivity log = (LogFileActivity) this.target;
                // Every file in the adapter's current list is deleted by path, and initData is
                // called only after the loop ends. The loop checks no result from deleteFile.
                List<File> list = log.logAdapter.getCurrentList();
                Iterator<File> iterator = list.iterator();

                while (iterator.hasNext()) {
                    FileUtils2.deleteFile(iterator.next().getPath());
                }

                log.initData();
                break;
            }
            case 10: {
                RegisterActivity reg = (RegisterActivity) this.target;
                int type = RegisterActivity.DEFAULT_FLAG;
                String account = String.valueOf(((ActivityRegisterBinding)reg.viewBinding).accountInput.getText());
                // Registration uses business type 1 and the same account rules as the password
                // branch, with messages chosen by isDomesticRegion.
                String bizType = String.valueOf(1);
                String countryCode = String.valueOf(RegionUtils.getRegionCode(LocaleUtils2.getLocale(reg)));
                String captcha = String.valueOf(((ActivityRegisterBinding)reg.viewBinding).captchaInput.getText());
                if (StringUtils2.isEmpty(account)) {
                    if (reg.isDomesticRegion) {
                        reg.showMessageDialog(reg.getString(2131821684), null);
                    } else {
                        reg.showMessageDialog(reg.getString(2131821676), null);
                    }
                } else {
                    if (!StringUtils2.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                            && !StringUtils2.matches(account, "^\\d{11}$")) {
                        if (reg.isDomesticRegion) {
                            reg.showMessageDialog(reg.getString(2131821668), null);
                        } else {
                            reg.showMessageDialog(reg.getString(2131821307), null);
                        }
                        break;
                    }

                    ((ActivityRegisterBinding)reg.viewBinding).sendCodeButton.setEnabled(false);
                    reg.showLoading();
                    reg.viewModel.sendVerifyCode(captcha, account, bizType, countryCode,
                            new ActionDispatcher(28, reg));
                }
                break;
            }
            case 11: {
                RetrievePasswordActivity retrieve = (RetrievePasswordActivity) this.target;
                int type = RetrievePasswordActivity.DEFAULT_FLAG;
                String account = String.valueOf(((ActivityRetrievePasswordBinding)retrieve.viewBinding).accountInput.getText());
                // Password retrieval uses business type 2 and reports errors through showMessage
                // rather than showMessageDialog.
                String bizType = String.valueOf(2);
                String countryCode = String.valueOf(RegionUtils.getRegionCode(LocaleUtils2.getLocale(retrieve)));
                String captcha = String.valueOf(((ActivityRetrievePasswordBinding)retrieve.viewBinding).captchaInput.getText());
                if (StringUtils2.isEmpty(account)) {
                    if (retrieve.isDomesticRegion) {
                        retrieve.showMessage(retrieve.getString(2131821684), null);
                    } else {
                        retrieve.showMessage(retrieve.getString(2131821676), null);
                    }
                } else {
                    if (!StringUtils2.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                            && !StringUtils2.matches(account, "^\\d{11}$")) {
                        if (retrieve.isDomesticRegion) {
                            retrieve.showMessage(retrieve.getString(2131821668), null);
                        } else {
                            retrieve.showMessage(retrieve.getString(2131821307), null);
                        }
                        break;
                    }

                    ((ActivityRetrievePasswordBinding)retrieve.viewBinding).sendCodeButton.setEnabled(false);
                    retrieve.showLoading();
                    retrieve.viewModel.sendVerifyCode(captcha, account, bizType, countryCode,
                            new ActionDispatcher(29, this));
                }
                break;
            }
            case 12: {
                SettingsActivity settings = (SettingsActivity) this.target;
                OptionPickerDialogFragment dialog = settings.selectDialog;
                if (!dialog.isAdded()) {
                    // The option list is replaced only when voiceOptions is non-null, so a list
                    // set earlier stays otherwise. The preselected index comes from the app
                    // config's node index field.
                    List voiceOptions = settings.voiceOptions;
                    if (voiceOptions != null) {
                        dialog.options = voiceOptions;
                    }

                    dialog.listener = new SettingsResultCallback(settings, 6);
                    dialog.selectedIndex = AppConfigHolder.appConfig.microsoftNodeIndex;
                    dialog.show(settings.getSupportFragmentManager(), settings.tag);
                }
                break;
            }
            case 13: {
                AnalyticsConfig playConfig = AnalyticsConfig.getInstance();
                int defaultType = PlayTypes.PLAY_TYPE_DEFAULT;
                // Toggles between two values. A stored PLAY_TYPE_DEFAULT, or a missing key, which
                // reads as the default, becomes PLAY_TYPE_ALT; any other stored value becomes the
                // default. putInt takes the value before the key.
                if (((SharedPreferences) playConfig.preferences).getInt("vt_play_type", defaultType) == defaultType) {
                    AnalyticsConfig.getInstance().putInt(PlayTypes.PLAY_TYPE_ALT, "vt_play_type");
                } else {
                    AnalyticsConfig.getInstance().putInt(defaultType, "vt_play_type");
                }

                VoiceTranslationActivity vt = (VoiceTranslationActivity) this.target;
                int flag = VoiceTranslationActivity.DEFAULT_VALUE;
                // The icon is refreshed only after the new play type has been written.
                vt.updatePlayTypeIcon();
                break;
            }
            case 14:
                // The chat adapter's activityHolder may be null. When it is set, its target is
                // cast to AIChatActivity and stopPlay(null) is called on that screen's chat view
                // model.
                presenter = ((AiChatAdapter) this.target).activityHolder;
                if (presenter != null) {
                    ((AIChatActivity)presenter.target).chatViewModel.stopPlay(null);
                }
                break;
            default:
                // The default branch reads payload from a MultiTypeListAdapter as a
                // PlaybackListener and calls onStop only when one is set.
                PlaybackListener callback = (PlaybackListener) ((MultiTypeListAdapter) this.target).payload;
                if (callback != null) {
                    callback.onStop();
                }
        }
    }
}
