package app.popup;

/** A popup that can be dismissed. */
public interface Popup {
    void dismiss();
}
