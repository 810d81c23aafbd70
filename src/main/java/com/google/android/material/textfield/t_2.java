package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * A text field's password-toggle end icon (ClickHandler kind 22; no project code creates one):
 * f = the edit text, p() = refreshes the icon after the masking changed.
 */
public class t_2 {
    public EditText f;

    public void p() {
    }
}
