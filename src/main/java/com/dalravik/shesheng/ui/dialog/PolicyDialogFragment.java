/*
 * Shows a modal agreement dialog whose tip text holds two tappable phrases, the privacy policy and
 * the user agreement. Each phrase opens WebActivity with a page chosen by the app's language. Back
 * presses and outside touches cannot close the dialog, so it ends only through the agree or
 * disagree button. Either button dismisses the dialog and then calls onConfirm or onCancel on the
 * listener from setOnDialogClick. initDialog inflates the layout and styles the tip before the
 * dialog is built, and onStart later sizes the window.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.picture.DensityUtils;
import app.picture.LanguageUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.DialogPolicyBinding;
import com.dalravik.shesheng.ui.WebActivity;

import java.util.Locale;

public class PolicyDialogFragment extends DialogFragment {

    /**
     * Optional; both button handlers check it for null after dismissing.
     */
    private OnDialogClick onDialogClick;

    /**
     * 设置协议内容
     * 隐私政策、用户协议等内容
     */
    private void initAgreementStyle(DialogPolicyBinding binding) {
        // Each phrase is located by searching the whole tip string for it, so every translation of
        // the tip must contain both phrase strings exactly. A phrase that is absent gives indexOf
        // -1, and setSpan rejects a negative start with an exception.
        String priIndex = getString(R.string.app_privacy_policy);
        String userAgreement = getString(R.string.app_user_agreement);
        String tips = getString(R.string.policy_agree_tip);
        int priStart = tips.indexOf(priIndex);
        // End indexes are exclusive: a phrase of 6 characters found at 10 gives priEnd 16,
        // covering characters 10 to 15.
        int priEnd = priStart + priIndex.length();
        int userStart = tips.indexOf(userAgreement);
        int userEnd = userStart + userAgreement.length();
        SpannableString spannable = new SpannableString(tips);

        // updateDrawState is overridden without calling super, which skips the default link colour
        // and underline, so the ForegroundColorSpan below sets the colour.
        ClickableSpan clickablePri = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                jumpPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // 处理隐私政策
        spannable.setSpan(clickablePri, priStart, priEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan priColorSpan = new ForegroundColorSpan(requireContext().getColor(R.color.text_color));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        spannable.setSpan(priColorSpan, priStart, priEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 处理用户协议
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                jumpUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userColorSpan = new ForegroundColorSpan(requireContext().getColor(R.color.text_color));
        spannable.setSpan(userColorSpan, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the phrases do
        // not respond to touches.
        binding.tvPolicyTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPolicyTip.setText(spannable);
        // A transparent highlight hides the background that is otherwise drawn behind a pressed
        // phrase.
        binding.tvPolicyTip.setHighlightColor(Color.TRANSPARENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        initDialog(builder);
        AlertDialog dialog = builder.create();
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.5f);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is full width, and 27dp of decor padding on each side keeps the
                // content off the screen edges.
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置左右 padding
                int padding = DensityUtils.dp2px(getContext(), 27);
                window.getDecorView().setPadding(padding, 0, padding, 0);
                window.setAttributes(params);
            }
        }
    }

    private void initDialog(AlertDialog.Builder builder) {
        // The tip is styled before the view goes to the builder, and each button forwards to its
        // click handler below.
        DialogPolicyBinding binding = DialogPolicyBinding.inflate(requireActivity().getLayoutInflater());
        initAgreementStyle(binding);
        builder.setView(binding.getRoot());
        binding.btAgree.setOnClickListener(this::onConfirmClick);
        binding.tvDisagree.setOnClickListener(this::onCancelClick);
    }

    /**
     * Any locale whose language is Chinese, whatever its region, gets the Chinese page, and every
     * other language gets the English page. The page title reuses the string that marks the
     * tappable phrase.
     */
    private void jumpPrivacyPolicy() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        Locale locale = LanguageUtils.getLocale(getContext());
        String url;
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            url = "https://policy.example/index.php/home/web/privacy?lang=zh";
        } else {
            url = "https://policy.example/index.php/home/web/privacy?lang=en";
        }
        intent.putExtra("title", getString(R.string.app_privacy_policy));
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Follows the same steps as jumpPrivacyPolicy, pointed at the service agreement page.
     */
    private void jumpUserAgreement() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        Locale locale = LanguageUtils.getLocale(getContext());
        String url;
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            url = "https://policy.example/index.php/home/web/serviceAgree?lang=zh";
        } else {
            url = "https://policy.example/index.php/home/web/serviceAgree?lang=en";
        }
        intent.putExtra("title", getString(R.string.app_user_agreement));
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * A null argument is stored as it is, which clears any earlier listener.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        void onConfirm();

        void onCancel();
    }

    /**
     * The dialog is dismissed before the listener runs, so onConfirm runs while it is already
     * closing.
     */
    void onConfirmClick(View view) {
        dismiss();
        if (onDialogClick == null) {
            return;
        }
        onDialogClick.onConfirm();
    }

    /**
     * Disagree also closes the dialog and only reports onCancel; what happens next is up to the
     * listener.
     */
    void onCancelClick(View v) {
        dismiss();
        if (onDialogClick == null) {
            return;
        }
        onDialogClick.onCancel();
    }
}
