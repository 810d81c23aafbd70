package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * A date picker's input-mode toggle state (ClickHandler kind 19; no project code creates one):
 * D = the confirm button, B = the mode toggle, q = the input mode (0 calendar, 1 text),
 * g() = the selection (a0() = complete), k(toggle) = updates the toggle's description,
 * j() = shows the page of the current mode.
 */
public class x_2 {
    public View D;
    public CheckableImageButton B;
    public int q;
    public Selection selection;

    public interface Selection {
        boolean a0();
    }

    public Selection g() {
        return selection;
    }

    public void k(CheckableImageButton toggle) {
        if (toggle != null) {
            toggle.setContentDescription(q == 1 ? "calendar input mode" : "text input mode");
        }
    }

    public void j() {
    }
}
