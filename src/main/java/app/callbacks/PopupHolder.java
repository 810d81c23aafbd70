package app.callbacks;

import app.popup.Popup;

/** Holds the popup a dismiss request closes (null when none is showing). */
public final class PopupHolder {
    public Popup popup;
}
