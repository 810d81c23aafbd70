package app.confirm;

/** Told when a popup asks to be dismissed. */
public interface ConfirmListener {
    void onDismissRequest();
}
