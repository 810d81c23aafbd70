package com.google.android.material.textfield;

/**
 * A text field's dropdown end icon (ClickHandler kind 21, ActivityTouchListener kind 1; no
 * project code creates one): m = the popup was just dismissed, o = when, t() = shows or hides
 * the dropdown.
 */
public class i {
    public boolean m;
    public long o;
    public boolean showing;

    public void t() {
        showing = !showing;
    }
}
