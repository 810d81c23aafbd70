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

    /** h: the dropdown's text view. */
    public android.widget.AutoCompleteTextView h;
    /** Whether the end icon shows the dropdown as open. */
    public boolean checked;

    /** s: sets the end icon's checked (dropdown open) state. */
    public void s(boolean checked) {
        this.checked = checked;
    }
}
