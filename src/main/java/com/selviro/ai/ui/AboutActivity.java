/*
 * Shows the about screen. getViewBinding looks up each required child view and throws with the
 * name of the first one missing, initView fills in the version and app name, and initListener
 * attaches click handlers to the back button and the five rows. Back, privacy, agreement, contact
 * and update checking share AboutClickListener with indexes 0 to 4, while sharing uses a
 * UiActionTask.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.AboutClickListener;
import app.callback2.UiActionTask;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import androidx.viewbinding.ViewBinding;

import app.picture.AboutNavigator;
import app.picture.ViewFinder;

import databinding.AboutBinding;

/**
 * 关于页面
 *
 * <p>展示应用名称与版本号。
 */
public class AboutActivity extends BaseActivity<AboutBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_VALUE = 0;

    /** 信息弹窗 */
    public ConfirmDialogFragment infoDialog;

    @Override
    public final AboutBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427401, null, false);
        // id tracks the view being looked up so that the exception at the end names the missing
        // one.
        int id = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            id = 2131231099;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (backButton != null) {
                id = 2131231267;
                ShapeLinearLayout itemShare = (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131231267);
                if (itemShare != null) {
                    id = 2131231303;
                    ShapeLinearLayout itemCheckUpdate = (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131231303);
                    if (itemCheckUpdate != null) {
                        id = 2131231333;
                        ShapeLinearLayout itemPrivacy = (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131231333);
                        if (itemPrivacy != null) {
                            id = 2131231340;
                            ShapeLinearLayout itemContact = (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131231340);
                            if (itemContact != null) {
                                id = 2131231350;
                                // Checked for presence only; this view, the ScrollView and the
                                // final TextView are not passed to the binding.
                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231350) != null) {
                                    id = 2131231352;
                                    ShapeLinearLayout itemAgreement =
                                            (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131231352);
                                    if (itemAgreement != null) {
                                        id = 2131231666;
                                        if ((ScrollView) ViewFinder.findChildViewById(view, 2131231666) != null) {
                                            id = 2131231805;
                                            TextView appNameText = (TextView) ViewFinder.findChildViewById(view, 2131231805);
                                            if (appNameText != null) {
                                                id = 2131231806;
                                                TextView versionText = (TextView) ViewFinder.findChildViewById(view, 2131231806);
                                                if (versionText != null) {
                                                    id = 2131231982;
                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                        // Reached only when every lookup succeeded. The
                                                        // binding takes the root and eight views in
                                                        // constructor order.
                                                        return new AboutBinding((ConstraintLayout) view, backButton,
                                                                itemShare, itemCheckUpdate, itemPrivacy, itemContact,
                                                                itemAgreement, appNameText, versionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 设置版本号
        binding.versionText.setText("V" + AboutNavigator.getVersionName(this));
        // 动态获取应用名称
        binding.appNameText.setText(getPackageManager().getApplicationLabel(getApplicationInfo()).toString());
    }

    @Override
    public final void initData() {
        // 本页面无需初始化额外数据
    }

    @Override
    public final void initListener() {
        binding.backButton.setOnClickListener(new AboutClickListener(this, 0));

        binding.itemPrivacy.setOnClickListener(new AboutClickListener(this, 1));

        binding.itemAgreement.setOnClickListener(new AboutClickListener(this, 2));

        binding.itemContact.setOnClickListener(new AboutClickListener(this, 3));

        binding.itemCheckUpdate.setOnClickListener(new AboutClickListener(this, 4));

        // The share row uses UiActionTask with index 2 rather than a sixth AboutClickListener
        // index.
        binding.itemShare.setOnClickListener(new UiActionTask(this, 2));
    }
}
