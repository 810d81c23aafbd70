package com.google.android.material.internal;

import android.view.View;

import app.insets.WindowInsetsWrapper;

/** Material's insets listener (ViewUtils.OnApplyWindowInsetsListener) under the callers' name: d gets the view's initial padding. */
public interface l_2 {
    WindowInsetsWrapper d(View view, WindowInsetsWrapper insets, m_2 initialPadding);
}
