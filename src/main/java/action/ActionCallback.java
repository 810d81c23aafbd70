package action;

/**
 * A callback picked by kind, holding the object it acts on (receiver). The callback of a saved
 * recording (CallbackAdapter's default onResult) carries an app.callback2.ActivityHolder.
 */
public class ActionCallback implements callback.SaveCallback {
    public final int kind;
    public final Object receiver;

    public ActionCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
