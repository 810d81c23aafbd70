/*
 * Check box whose label is the agreement tip, with the privacy policy and user agreement phrases
 * turned into colored links without underlines. All three constructors end in initAgreementStyle.
 * It finds each phrase inside the tip string, covers that range with a click span and a color
 * span, and turns on link movement. Tapping a phrase then opens its page through AppUtil.
 */
package com.dalravik.shesheng.ui.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.util.AppUtil;

public class AgreementCheckBox extends AppCompatCheckBox {

    public AgreementCheckBox(Context context) {
        this(context, null);
    }

    public AgreementCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAgreementStyle();
    }

    private void initAgreementStyle() {
        Context context = getContext();
        String policyStr = context.getString(R.string.app_privacy_policy);
        String agreeStr = context.getString(R.string.app_user_agreement);

        String fullStr = context.getString(R.string.app_login_agree_tip);
        // indexOf returns the first occurrence. For a tip "Read A and B" with policy "A", the
        // range is 5 to 6. The tip must contain both phrases, because a start of -1 makes setSpan
        // throw.
        final int policyStartIndex = fullStr.indexOf(policyStr);
        final int policyEndIndex = policyStartIndex + policyStr.length();
        final int agreeStartIndex = fullStr.indexOf(agreeStr);
        final int agreeEndIndex = agreeStartIndex + agreeStr.length();

        SpannableString spannableString = new SpannableString(fullStr);
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtil.jumpPrivacyPolicy(widget.getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing but removes its underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan agreeSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtil.jumpUserAgreement(widget.getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // 设置点击事件
        spannableString.setSpan(policySpan, policyStartIndex, policyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreeSpan, agreeStartIndex, agreeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置颜色高亮
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(context.getColor(R.color.primary_color));
        ForegroundColorSpan agreeColorSpan = new ForegroundColorSpan(context.getColor(R.color.primary_color));
        spannableString.setSpan(policyColorSpan, policyStartIndex, policyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreeColorSpan, agreeStartIndex, agreeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置文本点击效果
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableString);
    }
}
