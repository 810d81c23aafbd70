package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * A text field's clear-text end icon (ClickHandler kind 20; no project code creates one):
 * i = the edit text, p() = refreshes the icon after the text changed.
 */
public class c_2 {
    public EditText i;

    public void p() {
    }

    /** Whether the clear icon is shown. */
    public boolean iconShown;

    /** s: shows or hides the clear icon (animateIcon). */
    public void s(boolean show) {
        iconShown = show;
    }
}
