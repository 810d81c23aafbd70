package app.dispatch;

/** A value handed on to a result sink (FutureRunnable kind 2); null is never delivered. */
public class DispatchHolder {
    public Object value;

    public DispatchHolder(Object value) {
        this.value = value;
    }
}
