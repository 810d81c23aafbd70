// Stand-in for an observable value holder (set to null when a session stops), used by CallbackAdapter.stopSession.
package app.event;

public class ValueHolder {
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
