/*
 * Checkbox whose label is the combined privacy-and-agreement text, with the privacy-policy phrase
 * and the service-agreement phrase each made clickable and tinted t1. The two links are told apart
 * by the LinkClickableSpan arguments 1 and 2.
 */
package com.selviro.ai.ui.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.selviro.ai.R;

import span.LinkClickableSpan;

public class AgreementCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

    public AgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Context ctx = getContext();
        // 获取要设置颜色的部分文本
        String other1 = ctx.getString(R.string.privacy_policy);
        String other2 = ctx.getString(R.string.user_service_agreement);
        // 获取整个文本
        String all = ctx.getString(R.string.privacy_and_agreement);
        // 找到特定文本的开始和结束位置
        int start = all.indexOf(other1);
        int end = start + other1.length();
        int start2 = all.indexOf(other2);
        // Both phrases must occur in the full string, or indexOf returns -1 and that span's range
        // is invalid; only the first match of each is used.
        int end2 = start2 + other2.length();

        // 创建一个SpannableString对象
        SpannableString ss = new SpannableString(all);

        // 设置部分文本可点击
        ss.setSpan(new LinkClickableSpan(1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new LinkClickableSpan(2), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分文本颜色
        ForegroundColorSpan span = new ForegroundColorSpan(ctx.getColor(R.color.t1));
        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second ForegroundColorSpan object is needed, because calling setSpan again with the
        // same object moves that span instead of adding another one.
        ForegroundColorSpan span2 = new ForegroundColorSpan(ctx.getColor(R.color.t1));
        ss.setSpan(span2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Needed for the clickable spans to react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());

        // 将处理后的文本设置给TextView
        setText(ss);
    }
}
