/*
 * Shows one image, passed as the "uri" intent extra, in a zoomable PhotoView with close and info
 * buttons. getViewBinding checks that the required views exist, initData loads the image, and two
 * ImageBrowseClickListener instances (0 and 1) handle the buttons.
 */
package com.selviro.ai.ui;

import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.ImageBrowseClickListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.LoadingDialog;

import androidx.viewbinding.ViewBinding;

import app.picture.ThemeUtils;
import app.picture.ViewFinder;

import databinding.ImageBrowseBinding;

public class ImageBrowseActivity extends BaseActivity<ImageBrowseBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int INITIAL_VALUE = 0;
    public static final int STATIC_INIT;
    public Uri imageUri;
    public final ConfirmDialogFragment infoDialog = new ConfirmDialogFragment();
    public final LoadingDialog shareDialog = new LoadingDialog();

    static {
        STATIC_INIT = 0;
    }

    @Override
    public final ImageBrowseBinding getViewBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_imagebrowse, null, false);
        int id = R.id.btn_circular_record;
        if (((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.btn_circular_record)) != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.imagebrowse_iv_info;
                ImageView ivInfo = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imagebrowse_iv_info);
                if (ivInfo != null) {
                    id = R.id.imagebrowse_iv_show;
                    PhotoView ivShow = (PhotoView) ViewFinder.findChildViewById(rootView, R.id.imagebrowse_iv_show);
                    if (ivShow != null) {
                        return new ImageBrowseBinding((ConstraintLayout) rootView, ivClose, ivInfo, ivShow);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initData() {
        Uri uri = (Uri) getIntent().getParcelableExtra("uri");
        if (uri != null) {
            this.imageUri = uri;
        } else {
            // finish() does not return from this method; the next line still runs, and imageUri is
            // left unset.
            finish();
        }
        ((ImageBrowseBinding) this.viewBinding).ivShow.setImageURI(this.imageUri);
    }

    @Override
    public final void initListener() {
        ImageBrowseClickListener clickHandler = new ImageBrowseClickListener(this, 0);
        ((ImageBrowseBinding) this.viewBinding).ivClose.setOnClickListener(clickHandler);
        ImageBrowseClickListener clickHandler2 = new ImageBrowseClickListener(this, 1);
        ((ImageBrowseBinding) this.viewBinding).ivInfo.setOnClickListener(clickHandler2);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // Both calls fetch the window again; the second passes false to setLightStatusBar for this
        // screen.
        ThemeUtils.applyImmersive(window);
        Window window2 = getWindow();
        ThemeUtils.setLightStatusBar(window2, false);
    }
}
