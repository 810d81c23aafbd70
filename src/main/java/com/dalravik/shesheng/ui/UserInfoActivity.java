/*
 * Shows the logged-in user's avatar and nickname and lets them change the avatar, nickname, phone,
 * email or password, delete the account, or log out. A new avatar comes either from the camera,
 * through a selector configured with a compression step, or from the gallery through an
 * activity-result launcher; the chosen file is uploaded, the returned URL is saved to the profile,
 * and the display is refreshed. Phone, email and password changes open ChangeSomeActivity with
 * opsType 0, 1 and 2. One MsgDialogFragment instance is shared by tips, results, permission
 * prompts and confirmations, so each use overwrites its settings and an already-showing dialog
 * blocks a new one. Every onResume re-renders the profile from LoginManager.
 */
package com.dalravik.shesheng.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.CallbackDispatcher3;
import com.hjq.permissions.XXPermissions;

import app.picture.ActivityNavigator;
import app.picture.LogUtils;
import app.picture.StringUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.account.ChangeSomeActivity;
import com.dalravik.shesheng.data.response.UserInfo;
import com.dalravik.shesheng.databinding.ActivityUserInfoBinding;
import com.dalravik.shesheng.manager.ActivityManager;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.ChoosePhotoDialogFragment;
import com.dalravik.shesheng.ui.dialog.DatePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.EditDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.util.FileUtil;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.viewmodel.TaggedHolder;
import com.dalravik.shesheng.manager.AppPreferences;

import permission.PermissionCallback;
import permission.PermissionListUtils;

import selector.SelectorConfig;

import listener.KeyValueResultCallback;
import listener.ResultCallback;

import compress.CompressListener;
import compress.Compressor;
import imaging.CompressBuilder;

import result.PickMediaRequest;
import androidx.activity.result.ActivityResultLauncher;
import media.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    /**
     * Created in initData; every upload, profile edit, deletion and logout goes through it.
     */
    private UserViewModel viewModel;

    /**
     * Reused for every nickname edit; the isAdded check in showEditNicknameDialog keeps a second
     * copy from being shown.
     */
    private EditDialogFragment editDialogFragment = new EditDialogFragment();
    /**
     * Shared by all message, tip, permission and confirmation dialogs; callers reset the fields
     * they need and recreate it if it is null.
     */
    private MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
    private final DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
    private final ChoosePhotoDialogFragment choosePhotoDialogFragment = new ChoosePhotoDialogFragment();

    /**
     * Holds the male and female labels in that order, built once in initData.
     */
    private List<String> genderList;
    /**
     * Registered in initData; openGallery relies on it being set before the user can tap the
     * gallery option.
     */
    private ActivityResultLauncher<Object> pickMediaLauncher;

    @Override
    public ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.llAvatar.setOnClickListener(this::onAvatarClick);
        binding.llNicknameEdit.setOnClickListener(this::showNicknameEditor);
        binding.llPhone.setOnClickListener(this::openChangePhone);
        binding.llEmail.setOnClickListener(this::openChangeEmail);
        binding.llPwd.setOnClickListener(this::openChangePassword);
        binding.llLogOff.setOnClickListener(this::showDeleteAccountDialog);
        binding.llLogout.setOnClickListener(this::showLogoutDialog);
    }

    @Override
    public void initData() {
        //性别选项列表
        String[] sexList = {
                getString(R.string.male),
                getString(R.string.female)
        };
        // The array is copied and wrapped, so the list cannot be changed afterwards.
        genderList = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(sexList)));

        viewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Activity-result launchers must be registered before the activity reaches STARTED, which
        // is why this happens during initialization instead of in openGallery.
        pickMediaLauncher = registerForActivityResult(new androidx.fragment.app.x0_2(6), new UserInfoPickCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume shows changes made on other screens, such as
        // ChangeSomeActivity, when the user returns.
        updateUserInfo();
    }

    @Override
    public void showTipsDialog(String tips, MsgDialogFragment.OnDialogClick onDialogClickListener) {
        if (msgDialogFragment == null) msgDialogFragment = new MsgDialogFragment();
        if (msgDialogFragment.isAdded()) return;
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(tips);
        msgDialogFragment.setOnDialogClick(onDialogClickListener);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    //region 业务代码区域

    /**
     * 展示提示对话框
     *
     * @param isOk 保存状态。true：保存成功；false：保存失败
     * @param msg  提示信息
     */
    private void showMsgDialog(boolean isOk, String msg) {
        // With a null listener, the listener from the previous use of the shared dialog stays in
        // place, because setOnDialogClick is skipped below.
        showMsgDialog(isOk, msg, null);
    }

    private void showMsgDialog(boolean isOk, String msg, MsgDialogFragment.OnDialogClick onDialogClickListener) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }

        if (msgDialogFragment.isAdded()) {
            return;
        }


        // A success or failure icon is chosen from isOk; the message text alone does not mark the
        // outcome.
        if (isOk) {
            msgDialogFragment.setIconResId(R.mipmap.ico_success);
        } else {
            msgDialogFragment.setIconResId(R.mipmap.ico_failure);
        }
        // Result messages show only a confirm button.
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(msg);
        if(onDialogClickListener!=null){
            msgDialogFragment.setOnDialogClick(onDialogClickListener);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);

    }

    /**
     * 更换头像
     */
    private void changeAvatar() {
        showChoosePhotoDialogFragment();
    }

    /**
     * 上传头像
     *
     */
    private void editAvatar(String path) {

        // Two steps: the local file is uploaded first, and only the URL it returns is sent to
        // editAvatar; a failure at either step shows the same failure message.
        viewModel.uploadPic(path, new UserViewModel.IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.debug(TAG, "url = " + data);
                //上传头像成功
                viewModel.editAvatar(data, new UserViewModel.IDataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        showMsgDialog(true, getString(R.string.modification_successful));
                        // Redraws avatar and nickname from LoginManager's cached user info once
                        // the server accepts the new URL.
                        updateUserInfo();
                    }

                    @Override
                    public void onFail() {
                        showMsgDialog(false, getString(R.string.modification_failed));
                    }
                });
            }

            @Override
            public void onFail() {
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        });
    }

    /**
     * 相册单选回调
     */
    void onPhotoPicked(Uri uri) {
        // A null Uri or a Uri that FileUtil cannot turn into a file path both end with the failure
        // dialog instead of an upload.
        if (uri != null) {
            LogUtils.debug(TAG, "PhotoPicker uri = " + uri);
            String path = FileUtil.getPathFromUri(this, uri);
            if (path != null) {
                LogUtils.debug(TAG, "PhotoPicker path = " + path);
                editAvatar(path);
            }else{
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        } else {
            showMsgDialog(false, getString(R.string.modification_failed));
        }
    }

    void onAvatarClick(View v) {
        changeAvatar();
    }

    void showNicknameEditor(View v) {
        showEditNicknameDialog();
    }

    void openChangePhone(View v) {
        startActivity(new Intent(this, ChangeSomeActivity.class).putExtra("opsType", 0));
    }

    void openChangeEmail(View v) {
        startActivity(new Intent(this, ChangeSomeActivity.class).putExtra("opsType", 1));
    }

    void openChangePassword(View v) {
        startActivity(new Intent(this, ChangeSomeActivity.class).putExtra("opsType", 2));
    }

    void showDeleteAccountDialog(View v) {
        showAccountDeleteDialog();
    }

    void showLogoutDialog(View v) {
        showAccountLogoutDialog();
    }

    /**
     * Compresses the given images and reports each outcome through the callback, with the source
     * and the compressed file's absolute path on success, or the source and null on error.
     */
    void getLubanLaunch(Context context, ArrayList<Uri> photos, KeyValueResultCallback call) {
        CompressBuilder builder = Compressor.with(context);
        builder.load(photos);
        // The listener has to be in place before launch so that results are delivered to it.
        builder.listener = new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        LogUtils.debug(TAG, "luban onSuccess " + compressFile.getAbsolutePath());
                        if (call != null) call.onCallback(source, compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        LogUtils.error(TAG, "luban error = " + e);
                        if (call != null) call.onCallback(source, null);
                    }
                };
        builder.launch();
    }

    private void openCamera() {
        // Builds the selector, sets its compression step to getLubanLaunch and turns on the camera
        // flag before the dialog is shown.
        CallbackDispatcher3 builder = new CallbackDispatcher3(this);
        TaggedHolder pm = new TaggedHolder(builder);
        SelectorConfig config = (SelectorConfig) pm.first;
        config.compressEngine = (context, photos, call) -> getLubanLaunch(context, photos, call);
        config.cameraFlag = true;
        pm.showDialog(new ResultCallback() {
            @Override
            public void onCancel() {
                showMsgDialog(false, getString(R.string.modification_failed));
            }

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first item is used, and its compressed path is preferred over its real
                // path. When both are empty nothing is uploaded and no message is shown.
                LocalMedia media = result.get(0);
                // The compressed path comes from the compression engine set above, so it is
                // normally filled when compression succeeded.
                if (media != null) {
                    String path = "";
                    if (!StringUtils.isNullOrEmpty(media.getCompressPath())) {
                        path = media.getCompressPath();
                    } else if (!StringUtils.isNullOrEmpty(media.getRealPath())) {
                        path = media.getRealPath();
                    }

                    if (!StringUtils.isNullOrEmpty(path)) {
                        LogUtils.debug(TAG, "choose path = " + path);
                        //upload photo
                        editAvatar(path);
                    }
                }
            }
        });

    }

    private void openGallery() {
        PickMediaRequest request = new PickMediaRequest();
        request.mediaType = MediaType.INSTANCE;
        // The selected item is delivered to the callback registered in initData.
        pickMediaLauncher.launch(request);
    }

    /**
     * Unlike the other dialog helpers, this does not check isAdded, and it keeps whatever icon and
     * cancel-button settings the shared dialog last had.
     */
    private void showAccountDeleteDialog() {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        //设置title
        msgDialogFragment.setTitle(getString(R.string.tips));
        //设置message
        msgDialogFragment.setMsg(getString(R.string.account_deletion_tip));
        //设置回调
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                //执行注销
                viewModel.deleteUser(new UserViewModel.IDataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        //注销成功
                        showMsgDialog(true, getString(R.string.delete_successfully), new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                //结束已开启所有Activity
                                ActivityManager.getInstance().finishAll();
                                //清除本地缓存用户类型
                                AppPreferences.getInstance().putInt(-1, "user_type");
                                // Opens login/register after finishing the tracked activities and
                                // resetting the cached user type, so returning from login does not
                                // bring back screens of the deleted account.
                                ActivityNavigator.navigate(UserInfoActivity.this, LoginRegisterActivity.class);
                            }
                        });

                    }

                    @Override
                    public void onFail() {
                        showMsgDialog(false, getString(R.string.delete_failed));
                    }
                });
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showAccountLogoutDialog() {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        //设置title
        msgDialogFragment.setTitle(getString(R.string.tips));
        //设置message
        msgDialogFragment.setMsg(getString(R.string.account_logout_tip));
        //设置回调
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                //执行注销
                viewModel.logout(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        //结束已开启所有Activity
                        ActivityManager.getInstance().finishAll();
                        //清除本地缓存用户类型
                        AppPreferences.getInstance().putInt(-1, "user_type");
                        //退出账号成功
                        ActivityNavigator.navigate(UserInfoActivity.this, LoginRegisterActivity.class);
                    }
                });
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /** 显示拍照底部弹窗 */
    private void showChoosePhotoDialogFragment() {
        // Guards against a second show; setting the callback right after show still comes before
        // any tap, since the dialog is added asynchronously.
        if (choosePhotoDialogFragment.isAdded()) return;
        choosePhotoDialogFragment.show(getSupportFragmentManager(), TAG);
        choosePhotoDialogFragment.setCallBack(new ChoosePhotoDialogFragment.IPhotoCallBack() {
            @Override
            public void onClickCamera() {
                // When the camera permission is already granted the camera opens directly;
                // otherwise an explanation dialog comes first and the system request is made only
                // after the user confirms it.
                if(!XXPermissions.isGranted(UserInfoActivity.this, Manifest.permission.CAMERA)){
                    showPermissionDialog(getString(R.string.camera_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            XXPermissions requester = XXPermissions.with(UserInfoActivity.this);
                            ArrayList permissions = (ArrayList) requester.permissions;
                            // Checks before adding so the camera permission is not listed twice in
                            // the request.
                            if (!PermissionListUtils.contains(permissions, Manifest.permission.CAMERA)) {
                                permissions.add(Manifest.permission.CAMERA);
                            }
                            requester.request(new PermissionCallback() {
                                @Override
                                public void onDenied(List deniedList, boolean isLeadToSettings) {

                                }

                                @Override
                                public void onGranted(List<String> grantedList, boolean isLeadToSettings) {
                                    // In this callback the camera opens only when isLeadToSettings
                                    // is true.
                                    if (isLeadToSettings) {
                                        openCamera();
                                    }
                                }
                            });
                        }
                    });
                }else{
                    openCamera();
                }
            }

            @Override
            public void onClickPhotos() {
                openGallery();
            }
        });
    }


    /** 用户昵称信息dialog */
    private void showEditNicknameDialog() {

        // A second tap while the nickname dialog is open is ignored.
        if (editDialogFragment.isAdded()) return;
        editDialogFragment.setTitle(getString(R.string.nickname));
        editDialogFragment.setHintText(getString(R.string.please_input_nickname));
        editDialogFragment.setOnDialogClick(new EditDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(@NonNull String text) {
                //上传昵称
                viewModel.editNickname(text, new UserViewModel.IDataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        showMsgDialog(true, getString(R.string.modification_successful));
                        // The label is set from the entered text instead of being reloaded from
                        // LoginManager.
                        binding.tvNickname.setText(text);
                    }

                    @Override
                    public void onFail() {
                        showMsgDialog(false, getString(R.string.modification_failed));
                    }
                });

            }
        });
        editDialogFragment.show(getSupportFragmentManager(), TAG);
    }


    /** 展示权限申请提示弹窗 */
    private void showPermissionDialog(String msg,MsgDialogFragment.OnDialogClick onDialogClick) {

        // Reuses the shared dialog, clearing the success or failure icon and turning the cancel
        // button back on so the user can decline the permission.
        if (msgDialogFragment.isAdded()) return;
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(onDialogClick);

        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }


    /** 刷新用户信息显示 */
    private void updateUserInfo() {
        // Nothing is redrawn when no user is logged in, and the fields keep their current
        // contents.
        if (LoginManager.getInstance().isLogin()) {
            updateUserInfoUI(LoginManager.getInstance().getUserInfo());
        }
    }

    private void updateUserInfoUI(UserInfo user) {
        // Callbacks can arrive after the activity is destroyed, and this check skips updating
        // views and starting Glide in that case.
        if (isDestroyed()) return;
        //没有头像时显示默认头像
        if (StringUtils.isNullOrEmpty(user.getIconUrl())) {
            binding.ivAvatar.setImageResource(R.mipmap.icon_mine_notlogin);
        } else {
            // Glide loads the avatar from the URL and sets it on the view once it is ready.
            com.bumptech.glide.Glide.with(this)
                    .load(user.getIconUrl())
                    .into(binding.ivAvatar);
        }

        binding.tvNickname.setText(user.getNickName());

    }

    //endregion
}
