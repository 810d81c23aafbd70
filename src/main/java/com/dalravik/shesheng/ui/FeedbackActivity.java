/*
 * Runs a feedback form where the user picks a feedback type and a device product from picker
 * dialogs, attaches up to three images, enters text and a contact, and submits it through
 * UserViewModel. Picked images are compressed by compressPictures and each one is uploaded as soon
 * as it is picked. feedbackImages keeps the local compressed paths in slot order, and
 * feedbackImagesUrl fills in their server URLs as uploads succeed. On submit, only images whose
 * upload has already succeeded are sent. Each dialog is a single reused instance, and its show
 * method returns early while that dialog is already added.
 */
package com.dalravik.shesheng.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.databinding.ActivityFeedbackBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.LoadingDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import builder.PictureSelectorBuilder;
import callback.MediaCallback;
import callback.MediaResultListener;
import compress.PictureSelector;
import compress.PictureSelectorCallback;
import picker.MediaPickerFragment;
import selector.MediaOptions;
import selector.MediaOptionsManager;

import app.picture.ActivityNavigator;
import app.picture.LogUtils;
import app.picture.LoginUtils;
import app.picture.PageNavigator;
import app.picture.StringUtils;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Shared by every message; while it is showing, a further showMsgDialog call is dropped rather
     * than queued.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    private void showMsgDialog(boolean success, String hint) {
        showMsgDialog(success, hint, null);
    }

    /**
     * The click listener is set only when one is passed, so an earlier listener stays on the
     * shared fragment for later messages.
     */
    private void showMsgDialog(boolean success, String hint, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(success ? R.drawable.ic_ok : R.drawable.ic_error);
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(hint);
        if (onDialogClick != null) {
            msgDialogFragment.setOnDialogClick(onDialogClick);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    /**
     * Matches the three image slots that updateImages fills.
     */
    private static final int MAX_IMAGE_NUM = 3;

    private final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();

    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();

    /**
     * The order matters: the picker position is sent as the type, so suggest is 0, inquire is 1
     * and complain is 2.
     */
    private final List<String> feedbackTypes = new ArrayList<>();
    private final List<String> devicesTypes = new ArrayList<>();

    /**
     * A path with no entry in feedbackImagesUrl has an upload that is still pending or that
     * failed.
     */
    private final List<String> feedbackImages = new ArrayList<>();
    private final Map<String, String> feedbackImagesUrl = new HashMap<>();

    private UserViewModel viewModel;

    private Product feedbackProduct;

    @Override
    public void initView() {
        // feedbackImages is still empty here, so only slot 1 shows its add icon, and slots 2 and 3
        // stay invisible.
        updateImages();
    }

    /**
     * Shares pickerDialogFragment with the feedback type picker, so data and listener are replaced
     * on every open.
     */
    void showDeviceTypeDialog() {
        if (pickerDialogFragment.isAdded()) {
            return;
        }
        pickerDialogFragment.setData(devicesTypes);
        pickerDialogFragment.setSelectedListener((pos, data) -> {
            binding.tvDeviceType.setText(data);

            // The product is looked up by its display name, and submitFeedback later reads its id.
            feedbackProduct = Product.getProductByName(data);
        });
        pickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Holds the picker position, which is an index into feedbackTypes.
     */
    private int feedbackType;

    void showFeedbackTypeDialog() {
        if (pickerDialogFragment.isAdded()) {
            return;
        }
        pickerDialogFragment.setData(feedbackTypes);
        pickerDialogFragment.setSelectedListener((pos, data) -> {
            binding.tvFeedbackType.setText(data);

            feedbackType = pos;
        });
        pickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showLoadingDialog() {
        if (loadingDialogFragment.isAdded()) {
            return;
        }
        loadingDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    void showPictureSelector() {
        // 定义 Activity 的软引用
        SoftReference<Activity> activitySoftReference = new SoftReference<>(this);
        // 定义 Fragment 的软引用
        SoftReference<Fragment> fragmentSoftReference = new SoftReference<>(null);
        MediaOptions options = new MediaOptions();
        ((LinkedList<MediaOptions>) MediaOptionsManager.getInstance().queue).add(options);
        options.requestCode = 1;
        options.count = false;
        options.fileSize = false;
        // Compression goes through compressPictures, so each result's getCompressPath is what gets
        // shown and uploaded.
        options.compressEngine = this::compressPictures;
        options.isCompress = true;
        MediaResultListener resultListener = new MediaResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Keeps the total at MAX_IMAGE_NUM. For example, with 1 image kept and 3 picked,
                // min(3, 3 - 1) = 2, so the third pick is ignored.
                int count = Math.min(result.size(), (MAX_IMAGE_NUM - feedbackImages.size()));
                for (int i = 0; i < count; i++) {
                    LocalMedia media = result.get(i);
                    String compressPath = media.getCompressPath();
                    feedbackImages.add(compressPath);
                    // Each upload starts right away. Only onSuccess records the URL, so a failed
                    // upload leaves the thumbnail shown but omits that image from the submission.
                    viewModel.uploadPic(compressPath, new UserViewModel.IDataCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            feedbackImagesUrl.put(compressPath, response);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                // Runs before the uploads finish, so the thumbnails show the local compressed
                // files.
                updateImages();
            }

            @Override
            public void onCancel() {
            }
        };
        // The picker opens only when isBlocked returns false; otherwise the tap does nothing
        // visible.
        if (!LoginUtils.isBlocked()) {
            open(activitySoftReference, options, resultListener);
        }
    }

    /**
     * Attaches the result listener to the options, then shows a fresh MediaPickerFragment. It
     * throws if the soft reference has been cleared or the activity is not a FragmentActivity.
     */
    private void open(SoftReference<Activity> activitySoftReference, MediaOptions options, MediaResultListener resultListener) {
        Activity activity = activitySoftReference.get();
        if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
        }
        options.resultListener = resultListener;
        options.hasResultListener = true;
        FragmentManager fragmentManager = null;
        if (activity instanceof FragmentActivity)
            fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragmentManager == null) {
            throw new NullPointerException("FragmentManager cannot be null");
        }
        // Drop a picker fragment that is still attached before showing a new one
        Fragment mediaPickerFragment = fragmentManager.findFragmentByTag("q");
        if (mediaPickerFragment != null) {
            fragmentManager.beginTransaction().remove(mediaPickerFragment).commitAllowingStateLoss();
        }
        PageNavigator.show(fragmentManager, "q", new MediaPickerFragment());
    }

    /**
     * Bridges the picker's compression hook to PictureSelector. Each source is reported through
     * callback.onComplete, with the compressed file's absolute path on success or null on error.
     */
    void compressPictures(Context context, ArrayList result, MediaCallback callback) {
        PictureSelectorBuilder builder = PictureSelector.create(context);
        builder.setSelectionList(result);
        builder.listener = new PictureSelectorCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                    callback.onComplete(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable throwable) {
                if (callback != null) {
                    callback.onComplete(source, null);
                }
            }
        };
        builder.start();
    }

    /**
     * The loading dialog is dismissed first so that the result message does not sit behind it.
     */
    private void showSubmitSuccess() {
        if (loadingDialogFragment.isAdded()) {
            loadingDialogFragment.dismiss();
        }
        showMsgDialog(true, getString(R.string.feedback_success));
    }

    private void showSubmitFail() {
        if (loadingDialogFragment.isAdded()) {
            loadingDialogFragment.dismiss();
        }
        showMsgDialog(false, getString(R.string.feedback_fail));
    }


    /**
     * Checks in order that the text is not empty, the contact is not empty, and the contact has a
     * valid format. Only then does it show loading and send.
     */
    void submitFeedback() {
        String feedback = String.valueOf(binding.etFeedback.getText());
        String contact = String.valueOf(binding.etContact.getText());
        if (feedback.length() == 0) {
            showMsgDialog(false, getString(R.string.input_feedback_detail_tip));
            return;
        }
        if (contact.length() == 0) {
            showMsgDialog(false, getString(R.string.input_contact_information_tip));
            return;
        }
        LogUtils.info(TAG, "contact = " + contact);
        // The contact is accepted if it looks like an email address or is exactly 11 digits. For
        // example, "13800000000" passes and "12345" fails.
        if (!StringUtils.matchesRegex(contact, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                && !StringUtils.matchesRegex(contact, "^[1]\\d{10}$")
                && !StringUtils.matchesRegex(contact, "^\\d{11}$")) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }
        // The type is sent as the position string, for example "2" for complain.
        String type = String.valueOf(feedbackType);
        String productId = String.valueOf(feedbackProduct.getProductId());
        showLoadingDialog();
        // Joins only the uploaded URLs, with ";" placed between non-empty entries. For paths A, B
        // and C where only A and C have URLs, the result is "urlA;urlC".
        if (feedbackImages.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < feedbackImages.size(); i++) {
                String feedbackImage = feedbackImagesUrl.get(feedbackImages.get(i));
                if (!StringUtils.isNullOrEmpty(feedbackImage)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(";");
                    }
                    stringBuilder.append(feedbackImage);
                }
            }
            submit(stringBuilder.toString(), type, productId, feedback, contact);
        } else {
            submit("", type, productId, feedback, contact);
        }
    }

    /**
     * Both outcomes close the loading dialog and then show a success or failure message.
     */
    private void submit(String feedbackImage, String type, String productId, String feedback, String contact) {
        viewModel.submitFeedback(feedbackImage, type, productId, feedback, contact, new UserViewModel.IDataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                showSubmitSuccess();
            }

            @Override
            public void onFail() {
                showSubmitFail();
            }
        });
    }

    /**
     * Resets all three slots to empty, then fills one slot per kept path. Slot n+1's container
     * becomes visible only once slot n is filled, so empty slots appear one at a time.
     */
    private void updateImages() {
        binding.clImage2.setVisibility(View.INVISIBLE);
        binding.clImage3.setVisibility(View.INVISIBLE);
        binding.ivAdd1.setVisibility(View.VISIBLE);
        binding.ivImage1.setImageDrawable(null);
        binding.ivImage1.setEnabled(true);
        binding.ivDelete1.setVisibility(View.INVISIBLE);
        binding.ivAdd2.setVisibility(View.VISIBLE);
        binding.ivImage2.setImageDrawable(null);
        binding.ivImage2.setEnabled(true);
        binding.ivDelete2.setVisibility(View.INVISIBLE);
        binding.ivAdd3.setVisibility(View.VISIBLE);
        binding.ivImage3.setImageDrawable(null);
        binding.ivImage3.setEnabled(true);
        binding.ivDelete3.setVisibility(View.INVISIBLE);
        if (feedbackImages.size() > 0) {
            Glide.with(this)
                    .load(feedbackImages.get(0))
                    .into(binding.ivImage1);
            binding.clImage2.setVisibility(View.VISIBLE);
            binding.ivAdd1.setVisibility(View.INVISIBLE);
            binding.ivDelete1.setVisibility(View.VISIBLE);
            // A filled image is disabled so that tapping it no longer opens the picker, leaving
            // only its delete icon active.
            binding.ivImage1.setEnabled(false);
        }
        if (feedbackImages.size() > 1) {
            Glide.with(this)
                    .load(feedbackImages.get(1))
                    .into(binding.ivImage2);
            binding.clImage3.setVisibility(View.VISIBLE);
            binding.ivAdd2.setVisibility(View.INVISIBLE);
            binding.ivDelete2.setVisibility(View.VISIBLE);
            binding.ivImage2.setEnabled(false);
        }
        if (feedbackImages.size() > 2) {
            Glide.with(this)
                    .load(feedbackImages.get(2))
                    .into(binding.ivImage3);
            binding.ivAdd3.setVisibility(View.INVISIBLE);
            binding.ivDelete3.setVisibility(View.VISIBLE);
            binding.ivImage3.setEnabled(false);
        }
    }

    /**
     * Removes the kept image in the given slot and its uploaded URL, as the slot's delete icon does.
     */
    void deleteImage(int index) {
        // The URL entry must be removed first, because the key is read from the list at this index
        // before the element is removed.
        feedbackImagesUrl.remove(feedbackImages.get(index));
        feedbackImages.remove(index);
        updateImages();
    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(v -> submitFeedback());

        binding.ivImage1.setOnClickListener(v -> showPictureSelector());

        binding.ivImage2.setOnClickListener(v -> showPictureSelector());

        binding.ivImage3.setOnClickListener(v -> showPictureSelector());

        binding.ivDelete1.setOnClickListener(v -> {
            // Each delete icon is visible only when its slot is filled, so the fixed index always
            // exists in feedbackImages.
            feedbackImagesUrl.remove(feedbackImages.get(0));
            feedbackImages.remove(0);
            updateImages();
        });

        binding.ivDelete2.setOnClickListener(v -> {
            feedbackImagesUrl.remove(feedbackImages.get(1));
            feedbackImages.remove(1);
            updateImages();
        });

        binding.ivDelete3.setOnClickListener(v -> {
            feedbackImagesUrl.remove(feedbackImages.get(2));
            feedbackImages.remove(2);
            updateImages();
        });

        binding.llFeedbackType.setOnClickListener(v -> showFeedbackTypeDialog());

        binding.llDeviceType.setOnClickListener(v -> showDeviceTypeDialog());

        // The title bar's right action opens the list of the user's earlier feedback.
        binding.titleBar.setRightClickListener(v -> ActivityNavigator.start(FeedbackActivity.this, FeedbackListActivity.class));

    }

    @Override
    public void initData() {
        // submitFeedback and the upload listener both depend on viewModel being set here.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        feedbackType = 0;
        binding.tvFeedbackType.setText(getString(R.string.suggest));
        feedbackTypes.add(getString(R.string.suggest));
        feedbackTypes.add(getString(R.string.inquire));
        feedbackTypes.add(getString(R.string.complain));
        Product product = DeviceManager.getInstance().getCurrentProduct();
        // Falls back to XIAO_YOU when no current product is set, so feedbackProduct is never null
        // at submit time.
        if (product == null) {
            product = Product.XIAO_YOU;
        }
        feedbackProduct = product;
        binding.tvDeviceType.setText(product.getProductName());
        // Lists only supported products, in enum order, and the device picker maps the chosen name
        // back with getProductByName.
        for (Product value : Product.values()) {
            if (value.isSupport()) {
                devicesTypes.add(value.getProductName());
            }
        }
    }
}
