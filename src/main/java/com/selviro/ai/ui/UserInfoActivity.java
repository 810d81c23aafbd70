/*
 * Runs the signed-in user's profile screen. Which translation entries appear depends on the auth
 * manager's license type and platform, and each row hands its click to a listener picked by an
 * index. On every resume, updateUserInfo fills the header from the cached session user and then
 * asks the API for fresh data by that user's uid. The constructor registers a media picker
 * launcher whose results go to UserInfoPickerCallback, and editAvatar uploads a chosen file as a
 * multipart part. showMessageDialog reuses a single confirm dialog and does nothing while it is
 * already added or after the activity is destroyed.
 */
package com.selviro.ai.ui;

import a.a_2;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.ActionSheetListener;
import app.callback2.CallbackDispatcher3;
import app.callback2.UserInfoClickListener;
import app.callback2.UserInfoDialogListener;
import app.callback2.UserInfoLogoutListener;
import app.callback2.UserInfoActionTask;
import app.callback2.UserInfoPickerCallback;

import app.audio.LogUtil;

import config.AnalyticsConfig;

import app.databinding.UserInfoBinding;

import app.dispatch2.MediaSelectorState;

import app.picture.LocaleUtils2;
import app.picture.PlatformUtils;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.selviro.ai.R;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.BottomActionDialog;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.ui.dialog.OptionPickerDialogFragment;
import com.selviro.ai.viewmodel.AvatarUploadCallback;
import com.selviro.ai.viewmodel.TaggedHolder;
import com.selviro.ai.viewmodel.UserInfoCallback;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;


import f.c_2;

import ii.e0_2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.regex.Pattern;

public class UserInfoActivity extends BaseActivity<UserInfoBinding> {

    /**
     * Set in initView; updateUserInfo uses it to keep the phone number row visible on tablets even
     * when the user name is empty.
     */
    public boolean isTablet;
    public VerifyCodeViewModel userViewModel;

    public static final int DEFAULT_VALUE = 0;
    public final InputDialog loadingDialog = new InputDialog();
    public ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    public final OptionPickerDialogFragment photoDialog = new OptionPickerDialogFragment();
    public final BottomActionDialog alertDialog = new BottomActionDialog();

    /**
     * Defaults to true and is replaced in initData by the "is_auto_jump_ai" intent extra, which
     * also defaults to true when absent.
     */
    public boolean autoJumpAi = true; // 自动跳转AI

    public final PickVisualMediaRequest requestConfig;
    public final ActivityResultLauncher activityResultLauncher;

    /**
     * Both the request and the launcher are built during construction because AndroidX requires
     * registerForActivityResult to be called before the activity reaches the started state.
     */
    public UserInfoActivity() {
        new LoadingDialog();
        this.requestConfig = new PickVisualMediaRequest.Builder().setMediaType(c_2.a).build();
        this.activityResultLauncher = this.registerForActivityResult(new x0_2(6), new UserInfoPickerCallback(this));
    }

    /**
     * The result callback is stored on the selector state and the launched flag is set before
     * startSelector runs, so a result arriving from the selector already has a receiver.
     */
    public static void openPicker(UserInfoActivity activity) {
        CallbackDispatcher3 dispatcher = new CallbackDispatcher3(activity);
        TaggedHolder holder = new TaggedHolder(dispatcher);
        UserInfoPickerCallback pickerCallback = new UserInfoPickerCallback(activity);
        MediaSelectorState config = (MediaSelectorState) holder.first;
        config.resultCallback = pickerCallback::onResult;
        config.launched = true;
        holder.startSelector(new UserInfoDialogListener(activity, 1));
    }

    @Override
    public final UserInfoBinding getViewBinding() {
        return UserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
        ThemeUtils.applyWindow(getWindow());
        AuthManager manager = AuthManagerHolder.instance;
        int type = manager.licenseType;
        // The call translation entry needs license type 2 with platform 1, and the voice
        // translation entry needs type 3 with a platform that PlatformUtils.matches accepts for 2.
        // For example, type 2 with platform 1 shows tvCalltrans and hides tvVoiceTranslation.
        final boolean isSpeechAi = type == 2 && manager.aiPlatform == 1;
        final boolean isCallTrans = type == 3 && PlatformUtils.matches(manager.aiPlatform, 2);

        binding.tvCalltrans.setVisibility(isSpeechAi ? View.VISIBLE : View.GONE);
        binding.tvVoiceTranslation.setVisibility(isCallTrans ? View.VISIBLE : View.GONE);

        isTablet = LocaleUtils2.isTablet(this);
    }

    @Override
    public final void initData() {
        autoJumpAi = getIntent().getBooleanExtra("is_auto_jump_ai", true);

        // 初始化VM
        userViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
    }

    @Override
    public final void initListener() {

        // Rows 0 to 7 share one listener class, and the index passed here selects the action each
        // row runs.
        binding.rowPersonalInfo.setOnClickListener(new UserInfoClickListener(this, 0));

        binding.rowAuthorizationInformation.setOnClickListener(new UserInfoClickListener(this, 1));

        binding.rowPhrases.setOnClickListener(new UserInfoClickListener(this, 2));

        binding.rowAiPhrases.setOnClickListener(new UserInfoClickListener(this, 3));

        binding.rowThirdVoiceAssist.setOnClickListener(new UserInfoClickListener(this, 4));

        binding.rowPhoneNumber.setOnClickListener(new UserInfoClickListener(this, 5));

        binding.rowSettings.setOnClickListener(new UserInfoClickListener(this, 6));

        binding.rowEmail.setOnClickListener(new UserInfoClickListener(this, 7));

        // The two translation entries use UserInfoActionTask with indexes 0 and 1 and are
        // clickable only when initView made them visible.
        binding.tvCalltrans.setOnClickListener(new UserInfoActionTask(this, DEFAULT_VALUE));

        binding.tvVoiceTranslation.setOnClickListener(new UserInfoActionTask(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume means that changes made in screens opened from these rows
        // appear when the user returns.
        updateUserInfo();
    }

    public final void updateUserInfo() {
        AnalyticsConfig mgr = PlaybackStrategy.userSession;
        // When no one is logged in, the screen is left unchanged and no request is sent.
        if (mgr.loggedIn) {
            UserInfo userInfo = mgr.getUserInfo();
            // The destroyed check keeps Glide from starting a load for a destroyed activity, which
            // it rejects with an exception.
            if (!isDestroyed()) {
                // 更新界面
                if (userInfo != null) {
                    if (StringUtils2.isEmpty(userInfo.getIconUrl())) {
                        binding.ivHead.setImageResource(R.drawable.ic_def_head);
                    } else {
                        Glide.with(this)
                                .load(userInfo.getIconUrl())
                                .into(viewBinding.ivHead);
                    }

                    binding.tvName.setText(userInfo.getNickName());
                    binding.tvClientId.setText(userInfo.getUid());
                    binding.tvMail.setText(userInfo.getEmail());
                    binding.tvPhoneNumber.setText(userInfo.getUserName());

                    // The phone row is always shown on tablets and, on phones, only when the user
                    // name is non-empty. For example, a phone with an empty user name hides it.
                    binding.rowPhoneNumber.setVisibility(isTablet || !StringUtils2.isEmpty(userInfo.getUserName()) ? View.VISIBLE : View.GONE);
                    // The email row is hidden only when both the user name and the email are
                    // empty; either value alone keeps it visible.
                    binding.rowEmail.setVisibility(StringUtils2.isEmpty(userInfo.getUserName()) && StringUtils2.isEmpty(userInfo.getEmail()) ? View.GONE : View.VISIBLE);
                }
            }

            // 请求最新个人信息
            VerifyCodeViewModel viewModel = userViewModel;
            UserInfoLogoutListener callback = new UserInfoLogoutListener(this);
            // The refresh needs the cached uid, so nothing is requested when no cached user
            // exists.
            if (userInfo == null) return;
            String uid = userInfo.getUid();
            LogUtil.logInfo("UserViewModel", "getUserInfo UID = " + uid);
            // The response passes through UserInfoCallback to the UserInfoLogoutListener built
            // above.
            viewModel.api.getUserInfo(uid).enqueue(new UserInfoCallback(callback));
        }
    }

    /**
     * 显示提示弹窗
     */
    public final void showMessageDialog(final String message, @Nullable ActionSheetListener callback) {
        String TAG = this.tag;
        if (!isDestroyed()) {
            if (messageDialog == null) messageDialog = new ConfirmDialogFragment();
            // Showing a fragment that is already added throws, so a second message is dropped
            // while one is on screen.
            if (!messageDialog.isAdded()) {

                messageDialog.title = getString(R.string.string_prompt);
                messageDialog.showCancel = false;
                messageDialog.message = message;
                // A null callback leaves whatever callback the reused dialog already had.
                if (callback != null) messageDialog.callback = callback;

                // show can throw, for example after the activity state is saved; the exception is
                // logged and the message is not shown.
                try {
                    messageDialog.show(getSupportFragmentManager(), TAG);
                } catch (Exception e) {
                    LogUtil.logWarn(TAG, "show error");
                }
            }
        }
    }

    /**
     * 编辑头像
     */
    public final void editAvatar(String imagePath) {
        VerifyCodeViewModel viewModel = this.userViewModel;
        ActionSheetListener callback = new ActionSheetListener(5, this);

        String str = "image/*";
        // An empty path reports failure through callback.onFail and sends no upload.
        if (StringUtils2.isEmpty(imagePath)) {
            callback.onFail();
            return;
        }

        File file = new File(imagePath);
        MediaType mediaType = a_2.c(str);
        e0_2 fileBody = new e0_2(mediaType, file, DEFAULT_VALUE);
        // The file travels under the form field "image", with the file's own name as the part file
        // name.
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
        viewModel.api.uploadPic(createFormData)
                .enqueue(new AvatarUploadCallback(callback));
    }
}
