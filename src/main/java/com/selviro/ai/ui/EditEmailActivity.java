/*
 * Runs the email entry screen: the layout is inflated and each required view is checked, a
 * VerifyCodeViewModel is fetched from the activity's store, and click listeners plus a text
 * watcher on the email field are attached. updateEmailColor colors the get-code text from two
 * conditions: whether the typed email matches a pattern and whether that text is enabled.
 * showMessageDialog shows one reused tip dialog with no cancel button. The countdown timer belongs
 * to the activity and is cancelled in onDestroy before the superclass runs.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;

import com.selviro.ai.ui.dialog.DialogCallback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.v1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callback2.CodeCountdownTimer;
import app.callback2.EditEmailClickListener;
import app.callback2.UiActionTask;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;
import app.picture.ViewFinder;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import binding.EditEmailBinding;

/**
 * 输入邮箱页面
 */
public class EditEmailActivity extends BaseActivity<EditEmailBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int defaultFlag = 0;
    /**
     * Assigned in the static initializer, so it is not a compile-time constant and reading it from
     * another class triggers this class's initialization.
     */
    public static final int INIT_FLAG;

    /**
     * Set in initData; it stays null until then.
     */
    public VerifyCodeViewModel viewModel;

    /**
     * Created on the first showMessageDialog call and reused afterwards, so title, message and
     * callback are rewritten on each use.
     */
    public ConfirmDialogFragment dialog;

    static {
        INIT_FLAG = 0;
    }

    /**
     * Same pattern as the other screens: missingId is set before each lookup, so the thrown
     * message names the first child that is absent. The two ShapeConstraintLayouts and the
     * TextView after confirmText are only checked for presence and are not stored in the binding.
     */
    @Override
    public final EditEmailBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427413, null, false);
        int missingId = 2131230903;
        if ((ShapeConstraintLayout) ViewFinder.findChildViewById(view, 2131230903) != null) {
            missingId = 2131230904;
            if ((ShapeConstraintLayout) ViewFinder.findChildViewById(view, 2131230904) != null) {
                missingId = 2131231095;
                ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231095);
                if (backButton != null) {
                    missingId = 2131231818;
                    TextView sendCodeText = (TextView) ViewFinder.findChildViewById(view, 2131231818);
                    if (sendCodeText != null) {
                        missingId = 2131231875;
                        TextView confirmText = (TextView) ViewFinder.findChildViewById(view, 2131231875);
                        if (confirmText != null) {
                            missingId = 2131231982;
                            if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                missingId = 2131231992;
                                EditText emailInput = (EditText) ViewFinder.findChildViewById(view, 2131231992);
                                if (emailInput != null) {
                                    missingId = 2131231996;
                                    EditText codeInput = (EditText) ViewFinder.findChildViewById(view, 2131231996);
                                    if (codeInput != null) {
                                        return new EditEmailBinding((ConstraintLayout) view, backButton, sendCodeText,
                                                confirmText, emailInput, codeInput);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The name HELP's callbacks use for showMessageDialog. */
    public final void showTip(String message, DialogCallback callback) {
        showMessageDialog(message, callback);
    }

    /**
     * A null callback leaves the dialog's previous callback in place, so an earlier caller's
     * callback can run again. While the dialog is added, the call returns without changing the
     * message.
     */
    public final void showMessageDialog(String message, DialogCallback callback) {
        if (dialog == null) {
            dialog = new ConfirmDialogFragment();
        }
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = getString(R.string.tip);
        dialog.showCancel = false;

        dialog.message = message;
        if (callback != null) {
            dialog.callback = callback;
        }
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Built along with the activity from this instance and 1; onDestroy cancels it.
     */
    public final CodeCountdownTimer countDownTimer = new CodeCountdownTimer(this, 1);

    /**
     * The default-key form matches ViewModelProvider.get(Class), so the same instance comes back
     * after a configuration change.
     */
    @Override
    public final void initData() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider resolver = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(VerifyCodeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (VerifyCodeViewModel) resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
    }

    @Override
    public final void initListener() {
        viewBinding.backButton.setOnClickListener(new EditEmailClickListener(this, 0));
        viewBinding.submitText.setOnClickListener(new EditEmailClickListener(this, 1));
        viewBinding.getCodeText.setOnClickListener(new UiActionTask(this, 5));
        // Added to the email field so each edit can trigger the color check that updateEmailColor
        // performs.
        v1_2 textWatcher = new v1_2(this, 2);
        viewBinding.emailInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void initView() {
        // 获取 Window 并传递给工具方法
        ThemeUtils.applyTheme(getWindow());
    }

    public static void updateEmailColor(EditEmailActivity activity) {
        boolean emailMatch = StringUtils2.matches(activity.viewBinding.emailInput.getText().toString(),
                "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        TextView getCodeText = activity.viewBinding.getCodeText;
        getCodeText.setTextColor(
                emailMatch && getCodeText.isEnabled() ? activity.getColor(R.color.colorPrimary) : activity.getColor(R.color.color_CCCCCC)
        );
    }

    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy so the timer owned by this activity is stopped as the
        // activity is torn down.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
