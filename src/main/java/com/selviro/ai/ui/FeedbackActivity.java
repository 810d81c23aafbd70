/*
 * Collects user feedback from a content field, a contact field and an optional image before
 * submitting. The constructor registers the image-picker result handler, and initListener attaches
 * helper listeners that receive this activity and an int selecting their role; those helpers
 * report back through the static methods and public fields here. updateSubmitButton enables
 * submission only when both fields are filled and the contact looks like an email or phone number.
 * setImage stores the picked file and updates the preview and delete icon, and logUrls collects
 * upload URLs. Both dialog fragments are created once and live for the activity's lifetime.
 */
package com.selviro.ai.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.x0_2;
import androidx.viewbinding.ViewBinding;

import app.binding.FeedbackBinding;
import app.callback2.FeedbackDialogRunnable;
import app.callback2.FeedbackTask;
import app.callback2.FeedbackTextWatcher;
import app.click.ClickHandler;
import app.config.AppConfig;
import java.util.regex.Pattern;
import actions.ActionCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * @Description: 意见反馈页面
 */
public final class FeedbackActivity extends BaseActivity<FeedbackBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int LOG_FLAG = 0;
    public static final int flags = 0;
    public static final int mode = 0;

    public String imagePath;
    public File imageFile;
    public final ArrayList imageList = new ArrayList<>();
    /** URLs of the uploaded log archives (LogUploadCallback adds them; the feedback carries them). */
    public final ArrayList<String> logUrls = new ArrayList<>();
    /**
     * Created once with the activity; showConfirmDialog reuses the same confirmation instance on
     * every call rather than building a new one.
     */
    public final ProgressDialogFragment mProgressDialog = new ProgressDialogFragment();
    // 确认弹窗(ConfirmDialogFragment)
    public final ConfirmDialogFragment mConfirmDialog = new ConfirmDialogFragment();
    public final ActivityResultLauncher mImagePickerLauncher;
    public static final int DEFAULT_VALUE = 0;

    public FeedbackActivity() {
        // Registered during construction because AndroidX requires registerForActivityResult
        // before the activity reaches STARTED; moving it into a click handler would throw.
        mImagePickerLauncher = registerForActivityResult(new x0_2(5), new ActionCallback(7, this));

    }

    @Override
    public final FeedbackBinding getViewBinding() {
        return FeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        mViewBinding.ivBack.setOnClickListener(new ClickHandler(6, this));
        mViewBinding.tvSubmit.setOnClickListener(new FeedbackTask(this, DEFAULT_VALUE));
        mViewBinding.ivImage.setOnClickListener(new FeedbackTask(this,1));
        mViewBinding.ivDelete.setOnClickListener(new FeedbackTask(this,2));
        mViewBinding.etContent.addTextChangedListener(new FeedbackTextWatcher(this, DEFAULT_VALUE));
        mViewBinding.etContact.addTextChangedListener(new FeedbackTextWatcher(this, 1));
    }

    // 显示确认弹窗
    public final void showConfirmDialog(String message) {
        final ConfirmDialogFragment confirmDialog = this.mConfirmDialog;

        // An already attached dialog ends the call, so a second message arriving while one is
        // showing is discarded.
        if (confirmDialog.isAdded()) {
            return;
        } else {
            final int iconRes = 0;
            confirmDialog.setIconRes(iconRes);
            final boolean isCancelable = false;
            // setCancelable(false) stops back presses and outside touches from dismissing it, and
            // no cancel button is shown either.
            confirmDialog.setCancelable(isCancelable);
            final boolean showCancel = false;
            confirmDialog.setShowCancel(showCancel);
            final String title = this.getString(R.string.app_full_name);
            confirmDialog.setTitle(title);
            confirmDialog.setMessage(message);
            // Every show sets a newly created AppConfig(5) callback on the dialog.
            confirmDialog.setCallback(new AppConfig(5));
            confirmDialog.show(this.getSupportFragmentManager(), TAG);
        }
    }

    public static void updateOnUiThread(FeedbackActivity activity) {
        // Posts the work to the main thread so callers on background threads can safely reach the
        // views.
        activity.runOnUiThread(new FeedbackDialogRunnable(activity, 1));
    }

    // 内容和联系方式均已填写且联系方式为邮箱或电话格式时，提交按钮可用
    public static void updateSubmitButton(FeedbackActivity activity) {
        String contact = activity.mViewBinding.etContact.getText().toString();
        // Enabled only when content is non-empty and the contact matches one of four patterns:
        // email; landline (0, two or three digits, optional dash or space, seven or eight digits,
        // e.g. "010-12345678"); a mobile number with a listed prefix; or any 1 followed by ten
        // digits. The last pattern makes "12345678901" pass even though 12 is not a listed prefix.
        if (!TextUtils.isEmpty(activity.mViewBinding.etContent.getText().toString()) && !TextUtils.isEmpty(contact)
                && (Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", contact)
                || Pattern.matches("^0\\d{2,3}[- ]?\\d{7,8}$", contact)
                || Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$",
                contact) || Pattern.matches("^[1]\\d{10}$", contact))) {
            activity.mViewBinding.tvSubmit.setEnabled(true);
            activity.mViewBinding.tvSubmit.setTextColor(activity.getColor(R.color.black));
            return;
        }
        // Every other case, including empty content or a contact such as "12345", disables submit
        // and greys its text.
        activity.mViewBinding.tvSubmit.setEnabled(false);
        activity.mViewBinding.tvSubmit.setTextColor(activity.getColor(R.color.hint));
    }

    public static void setImage(FeedbackActivity activity, File file) {
        activity.imageFile = file;
        // A null file resets the picker: the delete icon is hidden, any pending Glide load is
        // cleared so it cannot overwrite the placeholder, the add icon is shown and imagePath is
        // emptied.
        if (file == null) {
            activity.mViewBinding.ivDelete.setVisibility(View.GONE);
            Glide.with(activity).clear(activity.mViewBinding.ivImage);
            activity.mViewBinding.ivImage.setImageResource(R.drawable.ic_add);
            activity.imagePath = "";
            return;
        }
        activity.mViewBinding.ivDelete.setVisibility(View.VISIBLE);
        // For a file, the delete icon appears and Glide loads the image with corners rounded by a
        // 15-pixel radius; imagePath is not changed on this path.
        Glide.with(activity).load(file).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(activity.mViewBinding.ivImage);
    }

    /** A short message (DeviceManager2's feedback path, as AIHomeActivity has it). */
    public final void showToast(String message) {
        app.picture.ToastUtils2.show(this, message);
    }
}
