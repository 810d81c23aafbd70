/*
 * Builds the phone-binding screen: getViewBinding inflates the layout and checks every required
 * child before wrapping them in ActivityBindPhoneBinding, initView fixes the area code at +86 and
 * hides its picker row, initData fetches VerifyCodeViewModel, and initListener wires the clicks
 * and the phone text watcher. updateSendButtonState and showDialog are public entry points for
 * those listeners. The first recolours the get-code button from the phone text and the button's
 * enabled state. The second shows one reusable confirm dialog. The countdown timer lives as long
 * as the activity and is cancelled in onDestroy.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;


import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.v1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callback.CallbackDispatcher;

import app.callback2.BindPhoneClickListener;
import app.callback2.CodeCountdownTimer;
import app.callback2.UiActionTask;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import androidx.viewbinding.ViewBinding;

import app.audio.LogUtil;





import kotlin.reflect.KClass;

import app.picture.LocaleUtils2;
import app.picture.ViewFinder;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import binding.ActivityBindPhoneBinding;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_FLAG = 0;
    public VerifyCodeViewModel viewModel;
    /**
     * Final and created with the activity, so every code request shares this one timer, which was
     * given this activity at construction.
     */
    public final CodeCountdownTimer countDownTimer = new CodeCountdownTimer(this, 0);
    public CountryCodeDialogFragment pickerDialog = new CountryCodeDialogFragment();
    /**
     * Created on the first showDialog call and reused after that, so the activity holds at most
     * one instance of this confirm dialog.
     */
    public ConfirmDialogFragment loadingDialog;

    @Override
    public final ActivityBindPhoneBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427405, null, false);
        // id always holds the ID being looked up, so when a lookup returns null the nested ifs
        // fall through and the exception below names exactly that view. Four lookups only confirm
        // presence and are not passed on: this container, the two shape layouts and the TextView
        // checked later.
        int id = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            id = 2131230903;
            if ((ShapeConstraintLayout) ViewFinder.findChildViewById(view, 2131230903) != null) {
                id = 2131230904;
                if ((ShapeConstraintLayout) ViewFinder.findChildViewById(view, 2131230904) != null) {
                    id = 2131231099;
                    ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                    if (ivBack != null) {
                        id = 2131231326;
                        LinearLayout llAreaCode = (LinearLayout) ViewFinder.findChildViewById(view, 2131231326);
                        if (llAreaCode != null) {
                            id = 2131231818;
                            TextView tvLink = (TextView) ViewFinder.findChildViewById(view, 2131231818);
                            if (tvLink != null) {
                                id = 2131231875;
                                TextView tvGetCode = (TextView) ViewFinder.findChildViewById(view, 2131231875);
                                if (tvGetCode != null) {
                                    id = 2131231912;
                                    TextView tvConfirm = (TextView) ViewFinder.findChildViewById(view, 2131231912);
                                    if (tvConfirm != null) {
                                        id = 2131231925;
                                        TextView tvAreaCode = (TextView) ViewFinder.findChildViewById(view, 2131231925);
                                        if (tvAreaCode != null) {
                                            id = 2131231982;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                id = 2131231992;
                                                EditText etPhone = (EditText) ViewFinder.findChildViewById(view, 2131231992);
                                                if (etPhone != null) {
                                                    id = 2131231996;
                                                    EditText etCode = (EditText) ViewFinder.findChildViewById(view, 2131231996);
                                                    if (etCode != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // binding gets the root plus the eight views held in
                                                        // locals.
                                                        return new ActivityBindPhoneBinding((ConstraintLayout) view, ivBack,
                                                                llAreaCode, tvLink, tvGetCode, tvConfirm, tvAreaCode, etPhone,
                                                                etCode);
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
        // getResourceName gives the package-qualified name of the missing ID for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ThemeUtils.setupWindow(getWindow());
        LocaleUtils2.applyLocale(LocaleUtils2.getLocale(this));
        // The area code is fixed to +86 and its row is GONE, so the row's click listener set in
        // initListener receives no touches while it stays hidden.
        viewBinding.tvAreaCode.setText("+86");
        viewBinding.llAreaCode.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "store");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VerifyCodeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keying by the DefaultKey prefix plus the qualified class name matches
        // ViewModelProvider's default key, so this activity's ViewModelStore hands back the same
        // VerifyCodeViewModel across recreation, such as after rotation.
        viewModel = (VerifyCodeViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
    }

    @Override
    public final void initListener() {
        // Each view gets its own BindPhoneClickListener; only the int differs: 0 back, 1 confirm,
        // 2 area code, 3 link.
        viewBinding.ivBack.setOnClickListener(new BindPhoneClickListener(this, 0));
        viewBinding.tvConfirm.setOnClickListener(new BindPhoneClickListener(this, 1));
        viewBinding.llAreaCode.setOnClickListener(new BindPhoneClickListener(this, 2));
        viewBinding.tvLink.setOnClickListener(new BindPhoneClickListener(this, 3));

        viewBinding.tvGetCode.setOnClickListener(new UiActionTask(this, 3));

        viewBinding.etPhone.addTextChangedListener(new v1_2(this, 1));
    }

    // Highlights the code button only for an 11-digit number while the button is enabled.
    public static void updateSendButtonState(BindPhoneActivity activity) {
        // The pattern needs exactly eleven digits and nothing else. For example, 13800138000
        // passes, while 1380013800 (ten digits) or +8613800138000 fails and gets the second
        // colour.
        boolean isPhoneValid = StringUtils2.matches(activity.viewBinding.etPhone.getText().toString(), "^\\d{11}$");

        // A disabled button keeps the second colour even with a valid number, so the colour
        // reflects both conditions at once.
        boolean shouldEnable = isPhoneValid && activity.viewBinding.tvGetCode.isEnabled();

        if (shouldEnable) {
            activity.viewBinding.tvGetCode.setTextColor(activity.getColor(2131034158));
        } else {
            activity.viewBinding.tvGetCode.setTextColor(activity.getColor(2131034153));
        }
    }

    /** The name HELP's callbacks use for showDialog. */
    public final void showMessageDialog(String message, CallbackDispatcher callback) {
        showDialog(message, callback);
    }

    /**
     * Despite its name, phone is shown as the dialog message.
     */
    public final void showDialog(String phone, CallbackDispatcher callback) {
        String tag = this.tag;

        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialogFragment();
        }
        // If the dialog is already showing, a second call returns here without touching its title,
        // message or callback.
        if (loadingDialog.isAdded()) return;

        loadingDialog.title = getString(2131821777);
        loadingDialog.showCancel = false;
        loadingDialog.message = phone;
        // A null callback keeps whatever callback an earlier call set instead of clearing it.
        if (callback != null) loadingDialog.callback = callback;

        // show can throw, for example IllegalStateException once the activity has saved its state.
        // The exception is logged under the activity tag and the dialog stays hidden.
        try {
            loadingDialog.show(getSupportFragmentManager(), tag);
        } catch (Exception e) {
            LogUtil.logError(tag, "show error");
        }
    }

    @Override
    public final void onDestroy() {
        // The timer is cancelled before super.onDestroy, so it stops before the activity it was
        // built with is torn down.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
