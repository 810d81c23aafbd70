package app.ui;

/**
 * Routes a session client's callbacks back to the view model that owns it (target); kind 14 is the image
 * understanding view model's chat client. It is stored as the client's callback.
 */
public final class ViewModelCallbackRouter {
    public final int kind;
    public final Object target;

    public ViewModelCallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
