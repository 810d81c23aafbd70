/*
 * Checkbox whose label is the activation-agreement text, with the embedded phrase from
 * agree_start_use made clickable through a LinkClickableSpan and tinted with color t1.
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

public class ActivationAgreementCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

    public ActivationAgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Context ctx = getContext();
        // 获取要设置颜色的部分文本
        String other = ctx.getString(R.string.agree_start_use);
        // 获取整个文本
        String all = ctx.getString(R.string.agree_activation_agreement);
        // 找到特定文本的开始和结束位置
        int start = all.indexOf(other);
        // The full string must contain the phrase; otherwise indexOf gives -1 and the span range
        // starts before the text.
        int end = start + other.length();

        // 创建一个SpannableString对象
        SpannableString ss = new SpannableString(all);

        // 设置部分文本可点击
        ss.setSpan(new LinkClickableSpan(0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分文本颜色
        ForegroundColorSpan span = new ForegroundColorSpan(ctx.getColor(R.color.t1));
        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the clickable span would not get taps.
        setMovementMethod(LinkMovementMethod.getInstance());


        setText(ss);
    }
}
