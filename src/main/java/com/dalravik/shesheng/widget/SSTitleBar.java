/*
 * Title bar built from an inflated layout with a back area on the left, a text or image title in
 * the middle and an optional text and icon on the right. Each constructor inflates the layout,
 * finds the children and then reads XML attributes for title, right text, back visibility and both
 * icons. The left area finishes the hosting Activity until setLeftClickListener replaces that
 * handler, and setTitle and showTitleImage switch between the text and image title.
 */
package com.dalravik.shesheng.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.dalravik.shesheng.R;

public class SSTitleBar extends LinearLayout {
    public SSTitleBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SSTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SSTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public SSTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Stored before init because initAttrs passes defStyleRes to obtainStyledAttributes; the
        // other constructors leave it 0, meaning no default style resource.
        this.defStyleRes = defStyleRes;
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.widget_view_titlebar, this);
        titleLeft = findViewById(R.id.titleLeft);
        titleRight = findViewById(R.id.titleRight);
        ivLeft = (ImageView) findViewById(R.id.icBack);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        // Default back behaviour, replaced by any later setLeftClickListener call.
        titleLeft.setOnClickListener(v -> onBackClick(this, v));
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ivTitle = (ImageView) findViewById(R.id.ivTitle);
        // Must run after the lookups, since it writes to tvTitle, tvRight, titleLeft and both
        // icons.
        initAttrs(attrs, defStyleAttr);
    }

    private View titleLeft;
    private View titleRight;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTitle;
    private ImageView ivTitle;
    private TextView tvRight;
    private int defStyleRes;

    public void showTitleImage() {
        tvTitle.setVisibility(View.GONE);
        ivTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        ivTitle.setVisibility(View.GONE);
    }

    public void setTitle(int titleRes) {
        tvTitle.setText(titleRes);
        tvTitle.setVisibility(View.VISIBLE);
        ivTitle.setVisibility(View.GONE);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setRightVisibility(int visibility) {
        titleRight.setVisibility(visibility);
    }

    public void setLeftClickListener(OnClickListener clickListener) {
        titleLeft.setOnClickListener(clickListener);
    }

    public void setRightClickListener(OnClickListener clickListener) {
        titleRight.setOnClickListener(clickListener);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().
                obtainStyledAttributes(attrs, R.styleable.SSTitleBar, defStyleAttr, defStyleRes);
        String title = a.getString(R.styleable.SSTitleBar_title);
        // getString returns null when the attribute is absent, and setText shows null as empty
        // text.
        tvTitle.setText(title);
        String rightText = a.getString(R.styleable.SSTitleBar_rightTxt);
        tvRight.setText(rightText);
        boolean hideBack = a.getBoolean(R.styleable.SSTitleBar_hideBack, false);
        // INVISIBLE hides the back area while keeping its space in the layout.
        titleLeft.setVisibility(hideBack ? INVISIBLE : VISIBLE);

        // Without the attribute the black back icon is used; the icon is hidden only when the
        // attribute resolves to resource id 0.
        int leftIcon = a.getResourceId(R.styleable.SSTitleBar_leftIcon, R.mipmap.ico_back_black);
        if (leftIcon != 0) {
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(leftIcon);
        } else {
            ivLeft.setVisibility(GONE);
        }
        // The right icon defaults to 0, so it stays hidden unless the attribute is given.
        int rightIcon = a.getResourceId(R.styleable.SSTitleBar_rightIcon, 0);
        if (rightIcon != 0) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(rightIcon);
        } else {
            ivRight.setVisibility(GONE);
        }
        // Hands the TypedArray back for reuse; it must not be read after this.
        a.recycle();
    }

    /**
     * 返回按钮点击的入口，关闭当前Activity
     */
    public static void onBackClick(SSTitleBar titleBar, View view) {
        // Static entry so the lambda registered in init forwards to the private handler.
        titleBar.finishActivity(view);
    }

    /**
     * The view's context must be the Activity itself; a wrapped context such as a
     * ContextThemeWrapper makes the cast throw ClassCastException.
     */
    private void finishActivity(View view) {
        ((Activity) getContext()).finish();
    }
}
